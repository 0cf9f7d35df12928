/*
 * Lets ButterKnife bind MainActivity by building a MainActivity_ViewBinding from the finder,
 * target and source it receives, returned as the Unbinder.
 */
package com.lornerex.rootchecker.pro;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainActivity_ViewBinder implements ViewBinder<MainActivity> {
  @Override
  public Unbinder bind(Finder finder, MainActivity target, Object source) {
    return new MainActivity_ViewBinding<>(target, finder, source);
  }
}
