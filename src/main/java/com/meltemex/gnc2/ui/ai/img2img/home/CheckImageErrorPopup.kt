package com.meltemex.gnc2.ui.ai.img2img.home
