/*
 * Binds MainActivity's text views and button to its fields, and sends clicks on the check button
 * to target.check(). The constructor looks up each view by id through the Finder, and unbind later
 * reverses every assignment.
 */
package com.lornerex.rootchecker.pro;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener, which is separate from clearing
   * target.checkButton.
   */
  private View checkButtonView;

  public MainActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.deviceName = finder.findRequiredViewAsType(source, R.id.deviceName, "field 'deviceName'", TextView.class);
    target.deviceVersion = finder.findRequiredViewAsType(source, R.id.deviceVersion, "field 'deviceVersion'", TextView.class);
    target.rootInfo = finder.findRequiredViewAsType(source, R.id.rootInfo, "field 'rootInfo'", TextView.class);
    view = finder.findRequiredView(source, R.id.checkButton, "field 'checkButton' and method 'check'");
    target.checkButton = finder.castView(view, R.id.checkButton, "field 'checkButton'", Button.class);
    checkButtonView = view;
    // The debouncing listener ignores rapid repeat taps, so a quick double tap runs check() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.check();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of acting on
    // cleared bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.deviceName = null;
    target.deviceVersion = null;
    target.rootInfo = null;
    target.checkButton = null;

    checkButtonView.setOnClickListener(null);
    checkButtonView = null;

    // Cleared last, so the guard above catches any later call.
    this.target = null;
  }
}
