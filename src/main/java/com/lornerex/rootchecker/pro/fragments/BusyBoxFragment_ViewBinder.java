/*
 * Lets ButterKnife bind BusyBoxFragment: bind passes target, finder and source to a new
 * BusyBoxFragment_ViewBinding, returned as the Unbinder.
 */
package com.lornerex.rootchecker.pro.fragments;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BusyBoxFragment_ViewBinder implements ViewBinder<BusyBoxFragment> {
  @Override
  public Unbinder bind(final Finder finder, final BusyBoxFragment target, Object source) {
    return new BusyBoxFragment_ViewBinding<>(target, finder, source);
  }
}
