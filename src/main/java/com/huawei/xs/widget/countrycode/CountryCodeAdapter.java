/*
 * Feeds a list view with country rows, each showing a name and a code, a section title on the
 * first row of each section, and a divider that is dropped before the next section starts.
 * positionMap maps each section key to a row position and is rebuilt from the list by
 * CountryCodeUtil.buildSectionIndex whenever the items change. getView reuses a row view and its
 * ViewHolder, then binds the title and then the row.
 */
package com.huawei.xs.widget.countrycode;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.rcs.R;
import com.huawei.xs.widget.Id;
import com.huawei.xs.widget.LayoutIds;

import java.util.HashMap;
import java.util.List;

class CountryCodeAdapter extends BaseAdapter
{

    private Context context;
    private List items;
    private LayoutInflater inflater;
    private HashMap positionMap;

    public CountryCodeAdapter(Context context1, List list)
    {
        positionMap = new HashMap();
        context = context1;
        // The inflater is fetched once here and reused for every row that getView inflates.
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        setItems(list);
    }

    // Shows the section title only on the first item of each section.
    private void bindGroupTitle(int i, ViewHolder viewholder)
    {
        String s = ((CountryCodeItem)items.get(i)).getSection();
        // getSection() must return a key of positionMap; a missing key makes the Integer unboxing
        // throw NullPointerException.
        if(((Integer)positionMap.get(s)).intValue() != i) {
            viewholder.groupTitleLayout.setVisibility(View.GONE);
        } else {
            viewholder.groupTitleLayout.setVisibility(View.VISIBLE);
            viewholder.groupTitleView.setText(s);
        }
    }

    private void bindItemView(int i, ViewHolder viewholder)
    {
        CountryCodeItem countrycodeitem = (CountryCodeItem)items.get(i);
        // Equal start and end mean no highlight range, so the name and code are shown as plain
        // text.
        if(countrycodeitem.getHighlightStart() == countrycodeitem.getHighlightEnd()) {
            viewholder.nameView.setText(countrycodeitem.getName());
            viewholder.codeView.setText(countrycodeitem.getCode());
        } else {
            // The span covers the characters from start up to, but not including, end of the
            // highlight text.
            String s = countrycodeitem.getHighlightText();
            SpannableString spannablestring = new SpannableString(s);
            spannablestring.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.rcs_hight_light_blue)), countrycodeitem.getHighlightStart(), countrycodeitem.getHighlightEnd(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // The match is case-insensitive; if the highlight text is the name, the name is
            // coloured, otherwise the code view gets the coloured text.
            if(countrycodeitem.getName().equalsIgnoreCase(s)) {
                viewholder.nameView.setText(spannablestring);
                viewholder.codeView.setText(countrycodeitem.getCode());
            } else {
                viewholder.nameView.setText(countrycodeitem.getName());
                viewholder.codeView.setText(spannablestring);
            }
        }
        // The divider is hidden on the row just before a section's first row; for a map of {A=0,
        // B=3}, row 2 has none.
        if(positionMap.containsValue(i + 1)) {
            viewholder.dividerView.setVisibility(View.GONE);
        } else {
            viewholder.dividerView.setVisibility(View.VISIBLE);
        }
    }

    private void setItems(List list)
    {
        items = list;
        // The list and its section index are replaced together, so bindGroupTitle and bindItemView
        // always read a map built from the current items.
        positionMap = CountryCodeUtil.buildSectionIndex(list);
    }

    protected HashMap getPositionMap()
    {
        // Returns the live map held by the adapter, so callers see it change after updateItems.
        return positionMap;
    }

    protected void updateItems(List list)
    {
        setItems(list);
        // The index is rebuilt before the change notice, so rows redrawn after it use the new
        // sections.
        notifyDataSetChanged();
    }

    public int getCount()
    {
        int i;
        // A null list counts as empty rather than throwing.
        if(items == null) {
            i = 0;
        } else {
            i = items.size();
        }
        return i;
    }

    public Object getItem(int i)
    {
        if(items == null) {
            return null;
        } else {
            // The position must lie in 0 to getCount() minus one, or List.get throws.
            return (CountryCodeItem)items.get(i);
        }
    }

    public long getItemId(int i)
    {
        // Row ids are just positions, so they are not stable across updateItems.
        return (long)i;
    }

    public View getView(int i, View view, ViewGroup viewgroup)
    {
        ViewHolder viewholder;
        if(view == null) {
            view = inflater.inflate(LayoutIds.login_xsw_country_code_item, null);
            viewholder = new ViewHolder();
            viewholder.groupTitleLayout = (LinearLayout)view.findViewById(Id.login_country_code_txt_group_title_section);
            viewholder.groupTitleView = (TextView)view.findViewById(Id.login_country_code_txt_group_title);
            viewholder.nameView = (TextView)view.findViewById(Id.loging_country_code_name);
            viewholder.codeView = (TextView)view.findViewById(Id.loging_country_code_code);
            viewholder.dividerView = (ImageView)view.findViewById(Id.login_country_code_img_diver_line);
            // Storing the holder as the tag lets recycled views skip the findViewById lookups.
            view.setTag(viewholder);
        } else {
            viewholder = (ViewHolder)view.getTag();
        }
        bindGroupTitle(i, viewholder);
        bindItemView(i, viewholder);
        return view;
    }
}
