/*
 * Connects an inflated RbmShineView layout to its fields and sends clicks on its three offer
 * buttons to the view's buttonAction method; reset undoes the field part. Every lookup is
 * required, so inject must run after the layout has been inflated into source, and a layout
 * missing any of the eight ids makes it fail. reset nulls the same eight fields that inject fills
 * but leaves the click listeners on the buttons.
 */
package com.meltemex.gnc2.views;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meltemex.gnc2.R;

public class RbmShineView$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final RbmShineView target, Object source) {
    View view = finder.findRequiredView(source, R.id.notoficationImage, "field 'notoficationImage'");
    target.notoficationImage = ((ImageView)view);
    view = finder.findRequiredView(source, R.id.mavi_sekil, "field 'maviSekil'");
    target.maviSekil = ((ImageView)view);
    view = finder.findRequiredView(source, R.id.offer_name, "field 'offerName'");
    target.offerName = ((TextView)view);
    view = finder.findRequiredView(source, R.id.offer_message, "field 'offerMessage'");
    target.offerMessage = ((TextView)view);
    view = finder.findRequiredView(source, R.id.cancel_button, "field 'cancelButton'");
    target.cancelButton = ((ImageView)view);
    view = finder.findRequiredView(source, R.id.button1, "field 'button1' and method 'buttonAction'");
    target.button1 = ((Button)view);
    // Each button gets its own DebouncingOnClickListener, which ignores clicks that come too
    // quickly after another. It passes the clicked view on, so buttonAction can tell the three
    // buttons apart by id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.buttonAction(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.button2, "field 'button2' and method 'buttonAction'");
    target.button2 = ((Button)view);
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.buttonAction(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.button3, "field 'button3' and method 'buttonAction'");
    target.button3 = ((Button)view);
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.buttonAction(p0);
        }
      });
  }

  public static void reset(RbmShineView target) {
    target.notoficationImage = null;
    target.maviSekil = null;
    target.offerName = null;
    target.offerMessage = null;
    target.cancelButton = null;
    target.button1 = null;
    target.button2 = null;
    target.button3 = null;
  }
}
