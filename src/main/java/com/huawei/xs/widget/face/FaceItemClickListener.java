package com.huawei.xs.widget.face;

import android.text.Editable;
import android.view.View;
import android.widget.AdapterView;

import com.huawei.xs.widget.StringResources;
import com.huawei.xs.widget.base.analysis.ToastUtil;

import java.io.UnsupportedEncodingException;

/**
 * 表情的点击事件监听
 * 
 */
class FaceItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * Index of this page's first face within the full face list.
     */
    private int offset = 0;
    final XSPFaceInput input;

    public FaceItemClickListener(XSPFaceInput input, int page) {

        this.input = input;
        // Each page holds rows*columns cells, and the last one is the delete key. With 3 rows and
        // 7 columns that is 20 faces, so page 2 starts at 40.
        offset = (input.rowCount * input.columnCount - 1) * page;

    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int positon, long id) {
        // Normal faces, and any set with no listener, edit the text directly; other sets report
        // the chosen face through the callback.
        if ("expression_normal".equals(input.faceType) || input.faceClickListener == null) {

            int index = input.inputEditText.getSelectionStart();

            // The last cell on every page is the delete key.
            if (positon == arg0.getCount() - 1) {

                input.faceUtil.deleteFace(input.inputEditText.getEditableText(), index);

            } else {

                Editable editable = input.inputEditText.getEditableText();
                // Turns a position within the page into an index into the full face list.
                positon += offset;

                try {

                    // The limit counts GBK bytes, and an inputLimit of 0 or less means no limit.
                    // Text that would go past the limit is rejected with a toast.
                    if (  input.inputLimit > 0 && editable.toString().getBytes("GBK").length + input.faceUtil.getFaceByteLength()  > input.inputLimit) {
                    
                    	ToastUtil.showToast(input.context, StringResources.str_messaging_text_show_out_of_limit_012_002);
                    } else {
                     
                    	input.faceUtil.addFace(editable, index, positon);  
                    }
                    
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

            }

        } else {

            input.faceClickListener.onSelect(input.faceUtil.getCategoryGifId(input.faceType, positon));

        }

    }

}
