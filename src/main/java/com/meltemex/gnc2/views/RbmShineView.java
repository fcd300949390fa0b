/*
 * Shows an offer notification with an image, a title, a message, a close icon and up to three
 * buttons, all filled from an RbmShine model. Each constructor inflates the layout and injects the
 * views. bind copies the model's texts and image in and styles each button by its type, and
 * buttonAction then acts on a click according to that same type. The view never closes a dialog
 * itself: closing and reporting are done by posting DialogDismmissEvent and RbmInfoSendEvent to
 * the default EventBus for subscribers to handle. bind must run before any button click, because
 * buttonAction reads the stored model.
 */
package com.meltemex.gnc2.views;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.meltemex.gnc2.GcmIntentService;
import com.meltemex.gnc2.R;
import com.meltemex.gnc2.WebviewActivity;
import com.meltemex.gnc2.event.DialogDismmissEvent;
import com.meltemex.gnc2.event.RbmInfoSendEvent;
import com.meltemex.gnc2.models.RbmShine;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

/**
 * Bu sınıf gelen parametrelere göre dinamik bir
 * view oluşturacak.
 *
 */

public class RbmShineView extends FrameLayout {

    /**
     * Code carried by every DialogDismmissEvent this view posts, from the close icon and from the
     * buttons alike.
     */
    private final int DIALOG_DISMISS = 0;
    @InjectView(R.id.notoficationImage)
    ImageView notoficationImage;
    @InjectView(R.id.mavi_sekil)
    ImageView maviSekil;
    @InjectView(R.id.offer_name)
    TextView offerName;
    @InjectView(R.id.offer_message)
    TextView offerMessage;
    @InjectView(R.id.cancel_button)
    ImageView cancelButton;
    @InjectView(R.id.button1)
    Button button1;
    @InjectView(R.id.button2)
    Button button2;
    @InjectView(R.id.button3)
    Button button3;
    /**
     * Model from the latest bind call; buttonAction reads button types, offer URLs and ids from
     * it, so it stays null until bind runs.
     */
    RbmShine rbmShine;
    private static final String TAG = RbmShineView.class.getSimpleName();

    public RbmShineView(Context context) {
        super(context);
        init();
    }

    public RbmShineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RbmShineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflates the layout straight into this FrameLayout and only then injects, so the injector
     * finds every required id among this view's children; doing the two steps the other way round
     * would make injection fail.
     */
    public void init() {
        LayoutInflater.from(getContext())
                .inflate(R.layout.personal_opportunity_notification_layout, this);
        ButterKnife.inject(this);
    }

    public void bind(final RbmShine _rbmShine, Dialog dialog) {
        rbmShine = _rbmShine;

        button1.setText(_rbmShine.getButton1Text());
        button2.setText(_rbmShine.getButton2Text());
        button3.setText(_rbmShine.getButton3Text());

        // Picasso loads the image in the background and sets it on the ImageView when it arrives,
        // so the image may appear after bind has returned.
        Picasso.with(getContext()).load(_rbmShine.getImage()).into(notoficationImage);
        offerName.setText(_rbmShine.getOfferName());
        offerMessage.setText(_rbmShine.getMessageText());
        // The close icon only posts a dismiss event and sends no RbmInfoSendEvent, unlike button
        // types 2 and 3, which report the click.
        cancelButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new DialogDismmissEvent(DIALOG_DISMISS));
                Log.e(TAG, "cancel_click");

            }
        });
        // Styling comes last and uses the same type values that buttonAction later switches on, so
        // a button hidden here for type 0 can't be clicked.
        setButtonsStyle(button1, _rbmShine.getButton1Type());
        setButtonsStyle(button2, _rbmShine.getButton2Type());
        setButtonsStyle(button3, _rbmShine.getButton3Type());
    }

    @OnClick({
            R.id.button1, R.id.button2, R.id.button3
    })
    public void buttonAction(View view) {
        switch (view.getId()) {
            case R.id.button1:
                Log.e(TAG, "button1");
                if (rbmShine.getButton1Type() == 1) {
                    EventBus.getDefault().post(new DialogDismmissEvent(DIALOG_DISMISS));
                } else if (rbmShine.getButton1Type() == 2) {
                    EventBus.getDefault().post(
                            new RbmInfoSendEvent(rbmShine.getDetailId(), rbmShine
                                    .getCampaignRequestId(), rbmShine.getDeliveryNodeId(), 1));
                    EventBus.getDefault().post(new DialogDismmissEvent(DIALOG_DISMISS));
                    Intent intent = new Intent(getContext(), WebviewActivity.class);
                    intent.putExtra("HEADER", "");
                    intent.putExtra("URL", rbmShine.getOffer1Url());
                    getContext().startActivity(intent);
                } else if (rbmShine.getButton1Type() == 3) {
                    Intent intent = new Intent(getContext(), GcmIntentService.class);
                    intent.putExtra("redirectKey", rbmShine.getOffer1Url());
                    intent.putExtra("rbm", true);
                    getContext().startService(intent);
                    EventBus.getDefault().post(new DialogDismmissEvent(DIALOG_DISMISS));
                    EventBus.getDefault().post(
                            new RbmInfoSendEvent(rbmShine.getDetailId(), rbmShine
                                    .getCampaignRequestId(), rbmShine.getDeliveryNodeId(), 1));
                }
                break;
            case R.id.button2:
                Log.e(TAG, "button2");
                if (rbmShine.getButton2Type() == 1) {
                    EventBus.getDefault().post(new DialogDismmissEvent(DIALOG_DISMISS));
                } else if (rbmShine.getButton2Type() == 2) {
                    EventBus.getDefault().post(
                            new RbmInfoSendEvent(rbmShine.getDetailId(), rbmShine
                                    .getCampaignRequestId(), rbmShine.getDeliveryNodeId(), 2));
                    EventBus.getDefault().post(new DialogDismmissEvent(DIALOG_DISMISS));
                    Intent intent = new Intent(getContext(), WebviewActivity.class);
                    intent.putExtra("HEADER", "");
                    intent.putExtra("URL", rbmShine.getOffer2Url());
                    getContext().startActivity(intent);
                } else if (rbmShine.getButton2Type() == 3) {
                    Intent intent = new Intent(getContext(), GcmIntentService.class);
                    intent.putExtra("redirectKey", rbmShine.getOffer2Url());
                    intent.putExtra("rbm", true);
                    getContext().startService(intent);
                    EventBus.getDefault().post(new DialogDismmissEvent(DIALOG_DISMISS));
                    EventBus.getDefault().post(
                            new RbmInfoSendEvent(rbmShine.getDetailId(), rbmShine
                                    .getCampaignRequestId(), rbmShine.getDeliveryNodeId(), 2));
                }
                break;
            case R.id.button3:
                Log.e(TAG, "button3");
                if (rbmShine.getButton3Type() == 1) {
                    EventBus.getDefault().post(new DialogDismmissEvent(DIALOG_DISMISS));
                } else if (rbmShine.getButton3Type() == 2) {
                    EventBus.getDefault().post(
                            new RbmInfoSendEvent(rbmShine.getDetailId(), rbmShine
                                    .getCampaignRequestId(), rbmShine.getDeliveryNodeId(), 3));
                    EventBus.getDefault().post(new DialogDismmissEvent(DIALOG_DISMISS));
                    Intent intent = new Intent(getContext(), WebviewActivity.class);
                    intent.putExtra("HEADER", "");
                    intent.putExtra("URL", rbmShine.getOffer3Url());
                    getContext().startActivity(intent);
                } else if (rbmShine.getButton3Type() == 3) {
                    Log.e(TAG, rbmShine.getOffer3Url());
                    Intent intent = new Intent(getContext(), GcmIntentService.class);
                    intent.putExtra("redirectKey", rbmShine.getOffer3Url());
                    intent.putExtra("rbm", true);
                    getContext().startService(intent);
                    EventBus.getDefault().post(new DialogDismmissEvent(DIALOG_DISMISS));
                    EventBus.getDefault().post(
                            new RbmInfoSendEvent(rbmShine.getDetailId(), rbmShine
                                    .getCampaignRequestId(), rbmShine.getDeliveryNodeId(), 3));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Maps a button type to its look: 0 removes the button from the layout with GONE, 1 gives
     * white text on the white-stroke drawable, and any other value, including 2 and 3, gives black
     * text on the yellow colour. Only type 0 changes visibility, so if the view is bound again
     * with a different model, a button that was hidden stays hidden.
     */
    private void setButtonsStyle(Button button, int type) {
        switch (type) {
            case 0:
                button.setVisibility(View.GONE);
                break;
            case 1:
                button.setTextColor(getContext().getResources().getColor(R.color.white));
                button.setBackgroundDrawable(getContext().getResources().getDrawable(
                        R.drawable.white_stroke_button_bg));
                break;
            default:
                button.setTextColor(getContext().getResources().getColor(R.color.black));
                button.setBackgroundColor(getContext().getResources().getColor(
                        R.color.rbm_button_yellow));
                break;
        }
    }
}
