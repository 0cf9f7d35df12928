/*
 * Gives ButterKnife the binder for RootInfoFragment: bind returns a new
 * RootInfoFragment_ViewBinding built from the target, finder and source.
 */
package com.lornerex.rootchecker.pro.fragments;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RootInfoFragment_ViewBinder implements ViewBinder<RootInfoFragment> {
  @Override
  public Unbinder bind(Finder finder, RootInfoFragment target, Object source) {
    return new RootInfoFragment_ViewBinding<>(target, finder, source);
  }
}
