/*
 * Decoder for tx3g subtitle samples. One parser instance is reused across calls, so each call
 * resets it onto the new sample. It turns a sample into a Tx3gSubtitle holding at most one text
 * cue.
 */
package app.subtitle;

import g4.n_2;

import z3.b_2;
import z3.e_2;
import z3.f_2;

public final class Tx3gDecoderFactory implements f_2 {

    public final n_2 parser = new n_2();

    @Override
    public e_2 b(byte[] data, int offset, int size) {
        // Only data and size reach the parser, so the sample is read from the start of the array.
        parser.D(data, size);
        int textLength = parser.A();
        // A zero length returns the shared EMPTY subtitle instead of building a cue from empty
        // text.
        if (textLength == 0) {
            return Tx3gSubtitle.EMPTY;
        } else {
            String cueText = parser.q(textLength);
            return new Tx3gSubtitle(new b_2(cueText));
        }
    }

    @Override
    public boolean a(String mimeType) {
        // Calling equals on the literal makes a null mime type return false.
        return "application/x-quicktime-tx3g".equals(mimeType);
    }
}
