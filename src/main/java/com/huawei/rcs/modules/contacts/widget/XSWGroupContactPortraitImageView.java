/*
 * Builds a group avatar from up to four member bitmaps placed in fixed slots, optionally with a
 * member count. Each constructor inflates the slot layout into this view and binds the slots
 * through initViews, so setBitmapList can be called right away. setBitmapList first hides every
 * slot and then picks one arrangement by bitmap count. When no bitmap is given it falls back to a
 * randomly chosen default picture.
 */
package com.huawei.rcs.modules.contacts.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.rcs.R;
import com.huawei.rcs.log.LogApi;
import com.huawei.xs.widget.base.analysis.FrameBitmaps;

import java.util.List;
import java.util.Random;

public class XSWGroupContactPortraitImageView extends RelativeLayout {
    /**
     * Kept so the default picture can be decoded from this context's resources.
     */
    private Context context;

    private ImageView singleMember;

    private ImageView portrait00;

    private ImageView portrait00Diagonal;

    private ImageView portrait01;

    private ImageView portrait02;

    private ImageView portrait10;

    private ImageView portrait11;

    private ImageView portrait11Diagonal;

    private TextView memberCount;

    /**
     * Delegates to the two-argument constructor, which inflates and binds the slots.
     */
    public XSWGroupContactPortraitImageView(Context context) {
        this(context, null);
    }

    public XSWGroupContactPortraitImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(
                R.layout.base_xsw_group_contact_portrait_image, this, true);
        initViews();
    }

    /**
     * Same inflate and bind steps as the two-argument constructor, with defStyle passed to the
     * base class.
     */
    public XSWGroupContactPortraitImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        LayoutInflater.from(context).inflate(
                R.layout.base_xsw_group_contact_portrait_image, this, true);
        initViews();
    }

    /**
     * Must run after inflation; every later method uses these fields without null checks.
     */
    private void initViews() {
        singleMember = (ImageView) findViewById(R.id.group_contact_portrait_single_member);
        portrait00 = (ImageView) findViewById(R.id.group_contact_portrait_00);
        portrait00Diagonal = (ImageView) findViewById(R.id.group_contact_portrait_00_diagonal);
        portrait01 = (ImageView) findViewById(R.id.group_contact_portrait_01);
        portrait02 = (ImageView) findViewById(R.id.group_contact_portrait_02);
        portrait10 = (ImageView) findViewById(R.id.group_contact_portrait_10);
        portrait11 = (ImageView) findViewById(R.id.group_contact_portrait_11);
        portrait11Diagonal = (ImageView) findViewById(R.id.group_contact_portrait_11_diagonal);
        memberCount = (TextView) findViewById(R.id.group_contact_portrait_member_count);
    }

    /**
     * Resets all slots and the count, so one call never leaves an earlier arrangement showing, for
     * example a fourth portrait after switching from four members to two.
     */
    private void hideAllPortraits() {
        singleMember.setVisibility(View.GONE);
        portrait00.setVisibility(View.GONE);
        portrait00Diagonal.setVisibility(View.GONE);
        portrait01.setVisibility(View.GONE);
        portrait02.setVisibility(View.GONE);
        portrait10.setVisibility(View.GONE);
        portrait11.setVisibility(View.GONE);
        portrait11Diagonal.setVisibility(View.GONE);
        memberCount.setVisibility(View.GONE);
    }

    /**
     * Seeds a new Random with the current time, passes its next long to FrameBitmaps.getFrameResId
     * and decodes the returned resource id, so repeated calls can give different defaults.
     */
    private Bitmap getRandomDefaultBitmap() {
        Random random = new Random(System.currentTimeMillis());
        Bitmap defaultBitmap = BitmapFactory.decodeResource(context.getResources(),
                FrameBitmaps.getFrameResId(random.nextLong()));
        return defaultBitmap;
    }

    /**
     * Fills slots 00, 02, 10 and 11 with the first four bitmaps; the list needs at least four
     * entries.
     */
    private void setPortraitFourMember(List<Bitmap> bitmapList) {
        portrait00.setVisibility(View.VISIBLE);
        portrait00.setImageBitmap(bitmapList.get(0));
        portrait02.setVisibility(View.VISIBLE);
        portrait02.setImageBitmap(bitmapList.get(1));
        portrait10.setVisibility(View.VISIBLE);
        portrait10.setImageBitmap(bitmapList.get(2));
        portrait11.setVisibility(View.VISIBLE);
        portrait11.setImageBitmap(bitmapList.get(3));
    }

    private void setPortraitSingleMember(Bitmap bitmap) {
        singleMember.setImageBitmap(bitmap);
        singleMember.setVisibility(View.VISIBLE);
    }

    /**
     * Uses slots 01, 10 and 11, unlike the four-member and count arrangements, which start at 00
     * and 02.
     */
    private void setPortraitThreeMember(List<Bitmap> bitmapList) {
        portrait01.setVisibility(View.VISIBLE);
        portrait01.setImageBitmap(bitmapList.get(0));
        portrait10.setVisibility(View.VISIBLE);
        portrait10.setImageBitmap(bitmapList.get(1));
        portrait11.setVisibility(View.VISIBLE);
        portrait11.setImageBitmap(bitmapList.get(2));
    }

    /**
     * Places two bitmaps in the diagonal slots 00 and 11 instead of the grid slots.
     */
    private void setPortraitTwoMember(List<Bitmap> bitmapList) {
        portrait00Diagonal.setVisibility(View.VISIBLE);
        portrait00Diagonal.setImageBitmap(bitmapList.get(0));
        portrait11Diagonal.setVisibility(View.VISIBLE);
        portrait11Diagonal.setImageBitmap(bitmapList.get(1));
    }

    /**
     * Shows the first three bitmaps in slots 00, 02 and 10 and shows size as text instead of a
     * fourth portrait. The text comes from the caller's size, not from the list length: with six
     * bitmaps and size 9 it reads "9".
     */
    private void setPortraitWithCount(List<Bitmap> bitmapList, int size) {
        portrait00.setVisibility(View.VISIBLE);
        portrait00.setImageBitmap(bitmapList.get(0));
        portrait02.setVisibility(View.VISIBLE);
        portrait02.setImageBitmap(bitmapList.get(1));
        portrait10.setVisibility(View.VISIBLE);
        portrait10.setImageBitmap(bitmapList.get(2));
        memberCount.setVisibility(View.VISIBLE);
        memberCount.setText(Integer.toString(size));
    }

    /**
     * size is read only with three bitmaps or with five or more; one, two or four bitmaps ignore
     * it.
     */
    public void setBitmapList(List<Bitmap> bitmapList, int size) {
        hideAllPortraits();
        if (bitmapList == null || bitmapList.isEmpty()) {
            LogApi.d("IM_XSWGroupContactPortraitImageView", "setBitmapList bitmapList is null or empty list");
            setPortraitSingleMember(getRandomDefaultBitmap());
        } else {
            switch (bitmapList.size()) {
                case 1:
                    setPortraitSingleMember(bitmapList.get(0));
                    break;
                case 2:
                    setPortraitTwoMember(bitmapList);
                    break;
                case 3:
                    // Three bitmaps with size 5 show three portraits plus "5"; with size 3 or 4
                    // they use the three-member arrangement.
                    if (size > 4) {
                        setPortraitWithCount(bitmapList, size);
                    } else {
                        setPortraitThreeMember(bitmapList);
                    }
                    break;
                case 4:
                    setPortraitFourMember(bitmapList);
                    break;
                // Five or more bitmaps: only the first three are drawn, next to size.
                default:
                    setPortraitWithCount(bitmapList, size);
                    break;
            }
        }
    }
}
