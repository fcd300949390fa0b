/*
 * Loads the bundled raw control resource as UTF-8 text and parses it with Gson into a
 * ControlJsonResponse. Read and encoding errors are printed and the stream is still closed.
 * Parsing then goes ahead on whatever text was read before the error.
 */
package com.meltemex.gnc2.local;

import android.content.Context;

import com.meltemex.gnc2.R;
import com.meltemex.gnc2.model.ControlJsonResponse;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;

public class ControJsonUtils extends BaseUtils {

    public static ControlJsonResponse getControlJsonFromRaw(Context context) {
        InputStream inputStream = context.getResources().openRawResource(R.raw.control);

        Writer writer = new StringWriter();

        // Copies the stream in 1024-char chunks. read returns -1 at the end, and the last chunk
        // may hold fewer than 1024 chars, so only n chars are written each time.
        char[] buffer = new char[1024];

        try {
            Reader reader = new BufferedReader(
                    new InputStreamReader(inputStream, "UTF-8"));

            int n;

            while ((n = reader.read(buffer)) != -1) {
                writer.write(buffer, 0, n);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the resource stream even when reading failed.
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return (ControlJsonResponse) fromGson(writer.toString(), ControlJsonResponse.class);
    }
}
