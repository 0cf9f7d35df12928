/*
 * Gives ButterKnife the binder for RootFragment: bind returns a new RootFragment_ViewBinding built
 * from the target, finder and source.
 */
package com.lornerex.rootchecker.pro.fragments;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RootFragment_ViewBinder implements ViewBinder<RootFragment> {
  @Override
  public Unbinder bind(Finder finder, RootFragment target, Object source) {
    return new RootFragment_ViewBinding<>(target, finder, source);
  }
}
