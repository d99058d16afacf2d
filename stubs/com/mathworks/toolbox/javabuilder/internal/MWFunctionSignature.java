/* Stand-in for the MATLAB Runtime's Java API (see README). */
package com.mathworks.toolbox.javabuilder.internal;

/** The name and the most inputs and outputs of an M-function. */
public class MWFunctionSignature
{
    final int fMaxOutputs;
    final String fName;
    final int fMaxInputs;

    /** Takes the signature's parts; varargout and varargin are not supported here. */
    public MWFunctionSignature(int maxOutputs, boolean hasVarargout, String name, int maxInputs,
                               boolean hasVarargin)
    {
        fMaxOutputs = maxOutputs;
        fName = name;
        fMaxInputs = maxInputs;
    }
}
