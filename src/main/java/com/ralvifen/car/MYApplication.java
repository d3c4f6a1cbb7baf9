/*
 * Sets up process-wide libraries once at startup, before any activity is created: MiaTextUtils
 * gets the application context, and Fresco's image pipeline is set to Java buffer memory and the
 * Java transcoder with native code turned off.
 */
package com.ralvifen.car;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.mia.commons.utils.MiaTextUtils;

public class MYApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        MiaTextUtils.init(this);
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER)
                .experiment().setNativeCodeDisabled(true)
                .build(), null, false);
    }
}
