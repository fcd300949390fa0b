/*
 * An edit field whose optional mask string, taken from XML or set in code, installs a
 * MaskTextWatcher that formats typed text. The watcher's last stored text is exposed as the
 * field's unformatted value.
 */
package com.galrator.customviews

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText

class CVMaskEditText : TextInputEditText {
  private var maskWatcher: MaskTextWatcher? = null

  constructor(context: Context) : super(context)

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    if (attrs != null) {
      val a = context.obtainStyledAttributes(attrs, com.eltetra.R.styleable.MaskEditText)
      mask = a.getString(com.eltetra.R.styleable.MaskEditText_mask_format)
      a.recycle()
    }
  }

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
    context,
    attrs,
    defStyleAttr
  ) {
    if (attrs != null) {
      val a =
        context.obtainStyledAttributes(attrs, com.eltetra.R.styleable.MaskEditText)
      mask = a.getString(com.eltetra.R.styleable.MaskEditText_mask_format)
      a.recycle()
    }
  }

  /**
   * Null whenever no watcher has been created yet.
   */
  val rawText: String?
    get() = maskWatcher?.previousText

  /**
   * Any non-empty mask removes the previous watcher before adding a new one, so only one mask
   * formats the text. A null or empty mask just detaches the watcher.
   */
  var mask: String? = null
    set(mask) {
      field = mask
      if (mask == null || mask.isEmpty()) {
        removeTextChangedListener(maskWatcher)
      } else {
        removeTextChangedListener(maskWatcher)
        maskWatcher = MaskTextWatcher(this, mask)
        addTextChangedListener(maskWatcher)
      }
    }
}
