/*
 * Declares the data-binding base whose single exposed view is an AutoScrollViewPager, set once in
 * the constructor. The bound Section.Banner is kept in mViewModel for the subclass's setter.
 */
package app.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.home.model.Section;

import ru.t1l.lib.widget.autoscrollviewpager.AutoScrollViewPager;

public abstract class PagerBinding extends ViewDataBinding {

  protected Section.Banner mViewModel;

  public final AutoScrollViewPager pager;

  protected PagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoScrollViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
  }
}
