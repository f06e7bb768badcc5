package eu.jaldato.cloudserver.security;

import java.security.MessageDigestSpi;
import java.security.Provider;

/**
 * Registers the "QuickXorHash" message digest (the hash OneDrive reports for stored files) that
 * BackupVerifierService asks MessageDigest for.
 */
public class QuickXorHashProvider extends Provider {

    public QuickXorHashProvider() {
        super("QuickXorHash", "1.0", "QuickXorHash message digest");
        put("MessageDigest.QuickXorHash", QuickXorHash.class.getName());
    }

    /**
     * Each input byte is XORed into a 160-bit block, shifted left circularly by 11 bits per byte
     * position; the input length, as 64 little-endian bits, is XORed into the block's last 8 bytes.
     */
    public static final class QuickXorHash extends MessageDigestSpi {

        private static final int WIDTH_IN_BYTES = 20;
        private static final int SHIFT = 11;

        private final byte[] block = new byte[WIDTH_IN_BYTES];
        private long length;

        @Override
        protected void engineUpdate(byte input) {
            // The bit offset for byte n is (n * 11) mod 160. For example, byte 14 lands at bit
            // 154, which is index 19 with bits 2, and byte 15 lands at bit 165 mod 160 = 5, which
            // is index 0 with bits 5.
            int shift = (int) ((length * SHIFT) % (WIDTH_IN_BYTES * 8));
            int index = shift / 8;
            int bits = shift % 8;
            int value = input & 0xFF;
            // The byte cast keeps only the low 8 bits of the shifted value. The bits pushed past
            // them are XORed into the next byte below.
            block[index] ^= (byte) (value << bits);
            if (bits > 0) {
                // The modulo wraps index 19 back to 0, so bits shifted past the end of the block
                // land at its start.
                block[(index + 1) % WIDTH_IN_BYTES] ^= (byte) (value >>> (8 - bits));
            }
            length++;
        }

        @Override
        protected void engineUpdate(byte[] input, int offset, int len) {
            for (int i = offset; i < offset + len; i++) {
                engineUpdate(input[i]);
            }
        }

        @Override
        protected byte[] engineDigest() {
            // The length is mixed into a copy, so the running block stays unchanged until the
            // reset that follows.
            byte[] digest = block.clone();
            for (int i = 0; i < 8; i++) {
                // The length is XORed in least significant byte first. Byte i goes to digest[12 +
                // i], so a length of 3 XORs 0x03 into digest[12].
                digest[WIDTH_IN_BYTES - 8 + i] ^= (byte) (length >>> (8 * i));
            }
            engineReset();
            return digest;
        }

        @Override
        protected void engineReset() {
            java.util.Arrays.fill(block, (byte) 0);
            length = 0;
        }

        @Override
        protected int engineGetDigestLength() {
            return WIDTH_IN_BYTES;
        }
    }
}
