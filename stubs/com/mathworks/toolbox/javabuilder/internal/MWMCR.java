/* Stand-in for the MATLAB Runtime's Java API (see README): runs the M-code with GNU Octave. */
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfSource;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** A runtime instance, which runs each call of an M-function in a new Octave process. */
public class MWMCR
{
    private final Path fFolder;
    private final MWCtfSource fSource;
    private volatile boolean fDisposed;

    private MWMCR(Path folder, MWCtfSource source)
    {
        fFolder = folder;
        fSource = source;
    }

    /**
     * Creates a runtime instance, which runs M-files from the options' source, in their extract
     * location or in a cache folder named after the component id; the rest is not used here.
     */
    public static MWMCR newInstance(MWComponentOptions options, Class<?> cls, String name, String id,
                                    int[] version) throws MWException
    {
        return new MWMCR(options.getExtractLocation().getFolder(id), options.getCtfSource());
    }

    /** Returns the inputs of a call, null for none, as a list. */
    public static List<Object> getRhsCompat(Object[] rhs, MWFunctionSignature signature)
    {
        return rhs == null ? Collections.emptyList() : Arrays.asList(rhs);
    }

    /** Calls the function with the arguments as char inputs and no outputs. */
    public void runMain(MWFunctionSignature signature, String[] args) throws MWException
    {
        invoke(new ArrayList<Object>(), Arrays.<Object>asList(args), signature);
    }

    /** Disposes this instance: later calls fail. */
    public void dispose()
    {
        fDisposed = true;
    }

    /**
     * Calls the function with String (char) or double[][] inputs; its outputs are set in lhs, whose
     * size is nargout, as double[][]. What it prints goes to System.out.
     */
    public void invoke(List lhs, List rhs, MWFunctionSignature signature) throws MWException
    {
        if (fDisposed) {
            throw new MWException("The MCR instance has been disposed");
        }
        if (rhs.size() > signature.fMaxInputs) {
            throw new MWException("Too many input arguments");
        }
        if (lhs.size() > signature.fMaxOutputs) {
            throw new MWException("Too many output arguments");
        }
        File temp = null;
        try {
            Files.createDirectories(fFolder);
            fSource.extract(signature.fName + ".m", fFolder);
            temp = Files.createTempDirectory("evlerix").toFile();
            File data = new File(temp, "data");
            File error = new File(temp, "error");
            // The script, inputs included, goes to Octave on stdin; the outputs come back in data.
            StringBuilder script = new StringBuilder("addpath(" + literal(fFolder.toString()) + "); in = {};\n");
            for (int k = 0; k < rhs.size(); k++) {
                script.append("in{" + (k + 1) + "} = " + literal(rhs.get(k)) + ";\n");
            }
            script.append("out = cell(1, " + lhs.size() + ");\n[out{:}] = " + signature.fName + "(in{:});\n")
                .append("f = fopen(" + literal(data.toString()) + ", 'w', 'ieee-be');\nfor k = 1:numel(out) ")
                .append("v = double(out{k}); fwrite(f, size(v), 'double'); fwrite(f, v.', 'double'); end\n");
            Process octave = new ProcessBuilder("octave-cli", "-qf").redirectError(error).start();
            try (OutputStream in = octave.getOutputStream()) {
                in.write(script.toString().getBytes("UTF-8"));
            }
            InputStream printed = octave.getInputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = printed.read(buffer)) > 0; ) {
                System.out.write(buffer, 0, n);
            }
            System.out.flush();
            // Octave writes an error line on stderr at every exit, so only the status tells.
            if (octave.waitFor() != 0) {
                throw new MWException(new String(Files.readAllBytes(error.toPath()), "UTF-8")
                    .replaceFirst("(?s).*?error: ([^\n]*).*", "$1"));
            }
            ByteBuffer outputs = ByteBuffer.wrap(Files.readAllBytes(data.toPath()));
            for (int k = 0; k < lhs.size(); k++) {
                double[][] value = new double[(int) outputs.getDouble()][(int) outputs.getDouble()];
                for (double[] row : value) {
                    for (int j = 0; j < row.length; j++) {
                        row[j] = outputs.getDouble();
                    }
                }
                lhs.set(k, value);
            }
        } catch (IOException | InterruptedException e) {
            throw new MWException(e.toString());
        } finally {
            if (temp != null) {
                for (File file : temp.listFiles()) {
                    file.delete();
                }
                temp.delete();
            }
        }
    }

    /** Returns an input as an Octave literal: a String as char, a double[][] as a matrix. */
    private static String literal(Object value) throws MWException
    {
        if (value instanceof String) {
            return "'" + ((String) value).replace("'", "''") + "'";
        }
        if (!(value instanceof double[][])) {
            throw new MWException("Unsupported input: " + value);
        }
        StringBuilder matrix = new StringBuilder("[");
        for (double[] row : (double[][]) value) {
            for (double v : row) {
                matrix.append(v).append(' ');
            }
            matrix.append(";\n");
        }
        return matrix.append(']').toString().replace("Infinity", "Inf");
    }
}
