/*
 * Compound view that inflates its popup layout into itself and then injects mImageView and
 * mTextView by id. inject must follow inflate, since before it those ids are not in the view tree.
 * bind extends the base bind by storing the application object, cast to Gnc2, in the inherited
 * gnc2 field.
 */
package com.meltemex.gnc2.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.meltemex.gnc2.Gnc2;
import com.meltemex.gnc2.R;

public class AudioCapturePopupview extends BaseView {

    @InjectView(R.id.textView)
    TextView mTextView;
    @InjectView(R.id.imageView)
    ImageView mImageView;

    public AudioCapturePopupview(Context context) {
        super(context);
        init();
    }

    public AudioCapturePopupview(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_audio_capture_popup, this);
        ButterKnife.inject(this);
    }

    @Override
    public void bind() {
        super.bind();
        gnc2 = (Gnc2)getContext().getApplicationContext();
    }
}
