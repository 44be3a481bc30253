// Stand-in for the paydevice SmartPos SDK (com.paydevice.smartpos.sdk.printer): prints to a text file instead of the device printer.
package com.paydevice.smartpos.sdk.printer;

import android.content.Context;

import com.paydevice.smartpos.sdk.SmartPosException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/**
 * The built-in printer. Each printed slip is appended, followed by a newline, to the file named by
 * the setting printer_output (SharedPreferences "kds_settings"; default files dir/printer.txt).
 */
public class BuiltInPrinter {

    private final Context context;
    private boolean open;

    public BuiltInPrinter(Context context) {
        this.context = context;
    }

    /**
     * Creates the output file's folder if needed; throws if it cannot.
     */
    public void open() throws SmartPosException {
        File dir = outputFile().getAbsoluteFile().getParentFile();
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new SmartPosException("cannot create printer folder " + dir);
        }
        open = true;
    }

    /**
     * Appends the slip text and a newline to the output file.
     */
    public void print(String slip) throws SmartPosException {
        if (!open) {
            throw new SmartPosException("printer is not open");
        }
        File file = outputFile();
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file, true), StandardCharsets.UTF_8)) {
            writer.write(slip + "\n");
        } catch (IOException e) {
            throw new SmartPosException("cannot write " + file + ": " + e.getMessage());
        }
    }

    public void close() {
        open = false;
    }

    private File outputFile() {
        String path = context.getSharedPreferences("kds_settings", Context.MODE_PRIVATE)
                .getString("printer_output", new File(context.getFilesDir(), "printer.txt").getPath());
        return new File(path);
    }
}
