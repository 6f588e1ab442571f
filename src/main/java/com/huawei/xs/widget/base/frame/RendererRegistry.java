/*
 * Lookup that XSBaseAdapter uses to find a renderer for a view type; a null result leaves the row
 * unbound.
 */
package com.huawei.xs.widget.base.frame;

public interface RendererRegistry 
{
	public ItemRenderer getRenderer(String viewType);
}
