/*
 * decode returns null for every input, so each caller must handle a null result.
 */
package com.velrabex.scanner.free;

/**
 * The decoder of MainActivity's hidden home address. It decodes nothing: the address stays
 * hidden, so MainActivity.decrypt gives null.
 */
class BytesEncoder {

    static byte[] decode(byte[] encoded) {
        return null;
    }
}
