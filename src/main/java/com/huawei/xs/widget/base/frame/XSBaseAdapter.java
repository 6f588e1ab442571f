/*
 * List adapter for rows of mixed types. For each row it reads the item's type, reuses the recycled
 * holder or gets a new one from the ItemViewFactory, then asks the RendererRegistry for that
 * type's renderer to bind the item. Types without a holder show a text view reading "Unknown item
 * type!".
 */
package com.huawei.xs.widget.base.frame;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

public abstract class XSBaseAdapter extends BaseAdapter {
	protected Context 	context 		= null;
	protected List 		items 			= null;
	private ItemViewFactory viewHolderFactory = null;
	private RendererRegistry rendererRegistry = null;
	/**
	 * Serves only as the source of the fallback text; each unknown row gets its own new view,
	 * because one view instance cannot appear twice in the list.
	 */
	private TextView unknownItemView = null;

	public XSBaseAdapter(Context ctx, List itemList, ItemViewFactory viewHolderFactory,
			RendererRegistry rendererRegistry)
	{
		this.context = ctx;
		this.items = itemList;
		this.viewHolderFactory = viewHolderFactory;
		this.rendererRegistry = rendererRegistry;
		
		unknownItemView = new TextView(context);
		unknownItemView.setText("Unknown item type!");
	}
	
	public void removeItem(ListItem item)
	{
		items.remove(item);
		notifyDataSetChanged();
	}
	
	public void setItems(List items)
	{
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list asks for no rows.
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int index) {
		return items.get(index);
	}

	@Override
	public long getItemId(int index) {
		// The position doubles as the id, so an item's id changes when items before it are
		// removed.
		return index;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View v = null;
		ItemViewHolder vHolder = null;
		ListItem item = (ListItem) items.get(position);
		String itemType = item.getItemType();

		if (convertView == null)
			vHolder=viewHolderFactory.createItemView(context, itemType);
		else
		{
			vHolder = (ItemViewHolder) convertView.getTag();
			// A recycled row is reused only if its holder was made for the same type. A
			// placeholder row has no tag, so it gets a new holder.
			if (vHolder == null || !itemType.equals(vHolder.getViewType()))
					vHolder=viewHolderFactory.createItemView(context, itemType);			
		}
		
		// A null holder means the factory has no view for this type; a new placeholder
		// view is shown.
		if (vHolder == null)
		{
			TextView placeholder = new TextView(context);
			placeholder.setText(unknownItemView.getText());
			v = placeholder;
		}
		else
		{
			v = vHolder.rootView;
			ItemRenderer renderer = rendererRegistry.getRenderer(itemType);
			if (renderer != null)
				renderer.bindItem(context, position, (ListItem) items.get(position), vHolder, this);				
		}
		return v;
	}	
}
