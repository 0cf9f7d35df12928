/*
 * Fills twelve view fields of a BusyBoxFragment when constructed and sets them back to null in
 * unbind. Each lookup goes through Butter Knife's Finder, which resolves the id against the source
 * and checks the view's class, so the layout must hold every id with a matching type. The binder
 * keeps the fragment only from construction until the single unbind call it allows.
 */
package com.lornerex.rootchecker.pro.fragments;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lornerex.rootchecker.pro.R;
import com.lornerex.rootchecker.pro.custom.ImpactTextView;

/**
 * Binds every view field of BusyBoxFragment by its declared type; unbind() clears them.
 */
public class BusyBoxFragment_ViewBinding<T extends BusyBoxFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as a sign of a second call.
   */
  protected T target;

  /**
   * Any missing id or wrong view type stops construction with an exception whose message names the
   * field, and the fields assigned before that one stay set.
   */
  public BusyBoxFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // The verdict view must be an ImpactTextView, not just any TextView, or the type check fails.
    target.busyBoxCheckTextView = finder.findRequiredViewAsType(source, R.id.busybox_check_textview, "field 'busyBoxCheckTextView'", ImpactTextView.class);
    target.busyBoxCheckHeading = finder.findRequiredViewAsType(source, R.id.busybox_check_heading, "field 'busyBoxCheckHeading'", TextView.class);
    target.busyBoxLocationCheckHeading = finder.findRequiredViewAsType(source, R.id.busybox_location_check_heading, "field 'busyBoxLocationCheckHeading'", TextView.class);
    target.busyBoxLocationCheckTextView = finder.findRequiredViewAsType(source, R.id.busybox_location_check_textview, "field 'busyBoxLocationCheckTextView'", TextView.class);
    target.busyBoxVersionCheckTextView = finder.findRequiredViewAsType(source, R.id.busybox_version_check_textview, "field 'busyBoxVersionCheckTextView'", TextView.class);
    target.busyBoxVersionCheckHeading = finder.findRequiredViewAsType(source, R.id.busybox_version_check_heading, "field 'busyBoxVersionCheckHeading'", TextView.class);
    target.busyBoxButton = finder.findRequiredViewAsType(source, R.id.busybox_button_textview, "field 'busyBoxButton'", TextView.class);
    target.busyBoxAvailableIcon = finder.findRequiredViewAsType(source, R.id.busybox_available_icon, "field 'busyBoxAvailableIcon'", ImageView.class);
    target.busyBoxCommandsCheckHeading = finder.findRequiredViewAsType(source, R.id.busybox_commands_check_heading, "field 'busyBoxCommandsCheckHeading'", TextView.class);
    target.busyBoxCommandsCheckTextView = finder.findRequiredViewAsType(source, R.id.busybox_commands_check_textview, "field 'busyBoxCommandsCheckTextView'", TextView.class);
    target.busyBoxLocationLayout = finder.findRequiredViewAsType(source, R.id.busybox_location_layout, "field 'busyBoxLocationLayout'", LinearLayout.class);
    target.setupBusybox = finder.findRequiredViewAsType(source, R.id.setup_busybox, "field 'setupBusybox'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.busyBoxCheckTextView = null;
    target.busyBoxCheckHeading = null;
    target.busyBoxLocationCheckHeading = null;
    target.busyBoxLocationCheckTextView = null;
    target.busyBoxVersionCheckTextView = null;
    target.busyBoxVersionCheckHeading = null;
    target.busyBoxButton = null;
    target.busyBoxAvailableIcon = null;
    target.busyBoxCommandsCheckHeading = null;
    target.busyBoxCommandsCheckTextView = null;
    target.busyBoxLocationLayout = null;
    target.setupBusybox = null;

    // Dropping the reference also means the binder no longer holds the fragment.
    this.target = null;
  }
}
