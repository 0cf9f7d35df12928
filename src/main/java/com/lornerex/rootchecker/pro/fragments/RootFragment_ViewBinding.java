/*
 * Fills thirty-seven view fields of a RootFragment when constructed and sets each back to null in
 * unbind, using the same required-lookup pattern as the other bindings. The fields cover the root
 * verdict card, the superuser app list, the su location list, SELinux status and a column of
 * device build values. The layout must supply every id with the declared type.
 */
package com.lornerex.rootchecker.pro.fragments;

import android.support.v7.widget.CardView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lornerex.rootchecker.pro.R;
import com.lornerex.rootchecker.pro.custom.ImpactTextView;

/**
 * Binds every view field of RootFragment by its declared type; unbind() clears them.
 */
public class RootFragment_ViewBinding<T extends RootFragment> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings are gone.
   */
  protected T target;

  /**
   * Lookups run top to bottom. The first absent id or mismatched class throws from the Finder, and
   * the fields assigned before it stay set on the fragment.
   */
  public RootFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // This id reads like a layout, but the view behind it must be a TextView or the type check
    // fails; the same holds for super_user_layout, selinux_checker_layout and su_location_layout
    // below.
    target.rootCheckHeading = finder.findRequiredViewAsType(source, R.id.root_check_layout, "field 'rootCheckHeading'", TextView.class);
    // Only this verdict view is bound as an ImpactTextView, so putting a plain TextView in its
    // place in the layout breaks binding.
    target.rootCheckTextView = finder.findRequiredViewAsType(source, R.id.root_check_textView, "field 'rootCheckTextView'", ImpactTextView.class);
    // The check button is bound as a TextView, so any TextView subclass, Button included,
    // satisfies the check.
    target.CheckRootButton = finder.findRequiredViewAsType(source, R.id.checkRootButton, "field 'CheckRootButton'", TextView.class);
    target.rootAvailable = finder.findRequiredViewAsType(source, R.id.root_available_imageView, "field 'rootAvailable'", ImageView.class);
    // From here down to sdktext, each field is one view checked only as a TextView.
    target.boardtext = finder.findRequiredViewAsType(source, R.id.boardtext, "field 'boardtext'", TextView.class);
    target.bootloadertext = finder.findRequiredViewAsType(source, R.id.bootloadertext, "field 'bootloadertext'", TextView.class);
    target.brandtext = finder.findRequiredViewAsType(source, R.id.brandtext, "field 'brandtext'", TextView.class);
    target.cpuab1text = finder.findRequiredViewAsType(source, R.id.cpuab1text, "field 'cpuab1text'", TextView.class);
    target.cpuab2text = finder.findRequiredViewAsType(source, R.id.cpuab2text, "field 'cpuab2text'", TextView.class);
    target.codenametext = finder.findRequiredViewAsType(source, R.id.codenametext, "field 'codenametext'", TextView.class);
    target.devicetext = finder.findRequiredViewAsType(source, R.id.devicetext, "field 'devicetext'", TextView.class);
    target.displaytext = finder.findRequiredViewAsType(source, R.id.displaytext, "field 'displaytext'", TextView.class);
    target.displayheading = finder.findRequiredViewAsType(source, R.id.displayheading, "field 'displayheading'", TextView.class);
    target.fingerprinttext = finder.findRequiredViewAsType(source, R.id.fingerprinttext, "field 'fingerprinttext'", TextView.class);
    target.fingerprintheading = finder.findRequiredViewAsType(source, R.id.fingerprintheading, "field 'fingerprintheading'", TextView.class);
    target.hardwaretext = finder.findRequiredViewAsType(source, R.id.hardwaretext, "field 'hardwaretext'", TextView.class);
    target.hosttext = finder.findRequiredViewAsType(source, R.id.hosttext, "field 'hosttext'", TextView.class);
    target.idtext = finder.findRequiredViewAsType(source, R.id.idtext, "field 'idtext'", TextView.class);
    target.incrementaltext = finder.findRequiredViewAsType(source, R.id.incrementaltext, "field 'incrementaltext'", TextView.class);
    target.manufacturertext = finder.findRequiredViewAsType(source, R.id.manufacturertext, "field 'manufacturertext'", TextView.class);
    target.modeltext = finder.findRequiredViewAsType(source, R.id.modeltext, "field 'modeltext'", TextView.class);
    // This field's name lacks the "text" suffix its neighbours have, but its id matches it
    // exactly, so renaming the id alone breaks this lookup.
    target.product = finder.findRequiredViewAsType(source, R.id.product, "field 'product'", TextView.class);
    target.radiotext = finder.findRequiredViewAsType(source, R.id.radiotext, "field 'radiotext'", TextView.class);
    target.releasetext = finder.findRequiredViewAsType(source, R.id.releasetext, "field 'releasetext'", TextView.class);
    target.serialtext = finder.findRequiredViewAsType(source, R.id.serialtext, "field 'serialtext'", TextView.class);
    target.tagstext = finder.findRequiredViewAsType(source, R.id.tagstext, "field 'tagstext'", TextView.class);
    target.typetext = finder.findRequiredViewAsType(source, R.id.typetext, "field 'typetext'", TextView.class);
    target.usertext = finder.findRequiredViewAsType(source, R.id.usertext, "field 'usertext'", TextView.class);
    target.sdktext = finder.findRequiredViewAsType(source, R.id.sdktext, "field 'sdktext'", TextView.class);
    target.superUserCheckHeading = finder.findRequiredViewAsType(source, R.id.super_user_layout, "field 'superUserCheckHeading'", TextView.class);
    // Bound as a LinearLayout container rather than a TextView, so it can hold child rows.
    target.superuserAppsLayout = finder.findRequiredViewAsType(source, R.id.superuser_apps_layout, "field 'superuserAppsLayout'", LinearLayout.class);
    target.SELinuxCheckHeading = finder.findRequiredViewAsType(source, R.id.selinux_checker_layout, "field 'SELinuxCheckHeading'", TextView.class);
    target.SELinuxCheckTextView = finder.findRequiredViewAsType(source, R.id.selinux_checker_textView, "field 'SELinuxCheckTextView'", TextView.class);
    target.suLocationCheckHeading = finder.findRequiredViewAsType(source, R.id.su_location_layout, "field 'suLocationCheckHeading'", TextView.class);
    target.suLocationCheckTextView = finder.findRequiredViewAsType(source, R.id.su_location_textView, "field 'suLocationCheckTextView'", TextView.class);
    // su_location_linear_layout is the LinearLayout container, while su_location_layout above is
    // the TextView heading; swapping the two ids fails the type check.
    target.suLocationLayout = finder.findRequiredViewAsType(source, R.id.su_location_linear_layout, "field 'suLocationLayout'", LinearLayout.class);
    // The layout must declare the v7 support CardView or a subclass of it here.
    target.verifyRootCardView = finder.findRequiredViewAsType(source, R.id.verifyRootCardView, "field 'verifyRootCardView'", CardView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears the same thirty-seven fields in constructor order. A field added to the constructor
    // must also be added here, or the fragment keeps a stale view.
    target.rootCheckHeading = null;
    target.rootCheckTextView = null;
    target.CheckRootButton = null;
    target.rootAvailable = null;
    target.boardtext = null;
    target.bootloadertext = null;
    target.brandtext = null;
    target.cpuab1text = null;
    target.cpuab2text = null;
    target.codenametext = null;
    target.devicetext = null;
    target.displaytext = null;
    target.displayheading = null;
    target.fingerprinttext = null;
    target.fingerprintheading = null;
    target.hardwaretext = null;
    target.hosttext = null;
    target.idtext = null;
    target.incrementaltext = null;
    target.manufacturertext = null;
    target.modeltext = null;
    target.product = null;
    target.radiotext = null;
    target.releasetext = null;
    target.serialtext = null;
    target.tagstext = null;
    target.typetext = null;
    target.usertext = null;
    target.sdktext = null;
    target.superUserCheckHeading = null;
    target.superuserAppsLayout = null;
    target.SELinuxCheckHeading = null;
    target.SELinuxCheckTextView = null;
    target.suLocationCheckHeading = null;
    target.suLocationCheckTextView = null;
    target.suLocationLayout = null;
    target.verifyRootCardView = null;

    // Without this line, a repeated unbind would pass the guard and clear the fields again.
    this.target = null;
  }
}
