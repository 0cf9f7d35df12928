/*
 * Sets, and later clears, the two explanation TextViews of a RootInfoFragment, using required
 * lookups that throw when either id is missing or is not a TextView.
 */
package com.lornerex.rootchecker.pro.fragments;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lornerex.rootchecker.pro.R;

/**
 * Binds the two text fields of RootInfoFragment; unbind() clears them.
 */
public class RootInfoFragment_ViewBinding<T extends RootInfoFragment> implements Unbinder {
  protected T target;

  public RootInfoFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.whatIsRootTextView = finder.findRequiredViewAsType(source, R.id.what_is_root_textView, "field 'whatIsRootTextView'", TextView.class);
    target.whyToRootTextView = finder.findRequiredViewAsType(source, R.id.why_root_textView, "field 'whyToRootTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.whatIsRootTextView = null;
    target.whyToRootTextView = null;

    this.target = null;
  }
}
