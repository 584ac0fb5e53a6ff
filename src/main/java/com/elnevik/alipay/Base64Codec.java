/*
 * Converts between bytes and standard Base64 text using the '+' and '/' alphabet with '=' padding.
 * Both directions share two lookup tables, which the static initializer builds once. Encoding
 * turns each 3 input bytes into 4 characters and pads the final group. Decoding first strips
 * spaces, CR, LF and tabs. It returns null for a null input, a length that is not a multiple of 4,
 * any character outside the alphabet, misplaced padding, or padded groups whose unused bits are
 * not zero.
 */
package com.elnevik.alipay;

public class Base64Codec {
	/**
	 * Indexed by character code, and -1 marks characters outside the alphabet. It has only 128
	 * entries, so isBase64Char bounds-checks before any lookup.
	 */
	private static final byte[] DECODE_TABLE = new byte[128];

	private static final char[] ENCODE_TABLE = new char[64];

	static {
		// Every slot starts at -1, so any character not assigned below is rejected by
		// isBase64Char.
		for (int i = 0; i < DECODE_TABLE.length; i++) {
			DECODE_TABLE[i] = -1;
		}
		for (int i = 'Z'; i >= 'A'; i--) {
			DECODE_TABLE[i] = (byte) (i - 'A');
		}
		for (int i = 'z'; i >= 'a'; i--) {
			DECODE_TABLE[i] = (byte) (i - 'a' + 26);
		}
		for (int i = '9'; i >= '0'; i--) {
			DECODE_TABLE[i] = (byte) (i - '0' + 52);
		}
		DECODE_TABLE['+'] = 62;
		DECODE_TABLE['/'] = 63;
		for (int i = 0; i <= 25; i++) {
			ENCODE_TABLE[i] = (char) ('A' + i);
		}
		for (int i = 26, j = 0; i <= 51; i++, j++) {
			ENCODE_TABLE[i] = (char) ('a' + j);
		}
		for (int i = 52, j = 0; i <= 61; i++, j++) {
			ENCODE_TABLE[i] = (char) ('0' + j);
		}
		ENCODE_TABLE[62] = '+';
		ENCODE_TABLE[63] = '/';
	}

	// Compacts the array in place, dropping whitespace; returns the new length.
	private static int stripWhitespace(char array[]) {
		int pos = 0;
		int len;
		if (array != null) {
			len = array.length;
		} else {
			len = 0;
		}
		for (int i = 0; i < len; i++)
			if (!isWhitespace(array[i])) {
				array[pos++] = array[i];
			}

		return pos;
	}

	public static String encode(byte input[]) {
		if (input == null) {
			return null;
		}
		int len = input.length;
		int bit_len = len * 8;
		if (bit_len == 0) {
			return "";
		}
		// For example, 5 bytes give 40 bits, which is 1 full group with 16 bits left over, so
		// c_len is 8.
		int bit_remainder = bit_len % 24;
		int full_groups = bit_len / 24;
		int c_len = full_groups * 4;
		if (bit_remainder != 0) {
			c_len += 4;
		}
		char out[] = new char[c_len];
		int index = 0;
		int out_index = 0;
		// Each group's 4 indices are the top 6 bits of i0, the low 2 of i0 plus the top 4 of i1,
		// the low 4 of i1 plus the top 2 of i2, and the low 6 of i2.
		while (index < full_groups * 3) {
			byte i0 = input[index++];
			byte i1 = input[index++];
			byte i2 = input[index++];
			byte o1 = (byte) (i1 & 0xf);
			byte o0 = (byte) (i0 & 3);
			// Shifts of negative bytes are masked to drop sign-extension bits
			byte t0 = (i0 & 0xffffff80) != 0 ? (byte) ((i0 >> 2) ^ 0xc0)
					: (byte) (i0 >> 2);
			// For example, i1 = (byte)0x80 shifts to 0xFFFFFFF8, and the XOR clears bits 4-7, so
			// the byte cast gives 8, the same as 0x80 >>> 4.
			byte t1 = (i1 & 0xffffff80) != 0 ? (byte) ((i1 >> 4) ^ 0xf0)
					: (byte) (i1 >> 4);
			byte t2 = (i2 & 0xffffff80) != 0 ? (byte) ((i2 >> 6) ^ 0xfc)
					: (byte) (i2 >> 6);
			out[out_index++] = ENCODE_TABLE[t0];
			out[out_index++] = ENCODE_TABLE[t1 | o0 << 4];
			out[out_index++] = ENCODE_TABLE[t2 | o1 << 2];
			out[out_index++] = ENCODE_TABLE[i2 & 0x3f];
		}
		// One leftover byte yields two characters and "==". Two leftover bytes yield three
		// characters and "=".
		if (bit_remainder == 8) {
			byte i0 = input[index++];
			byte o0 = (byte) (i0 & 3);
			byte t0 = (i0 & 0xffffff80) != 0 ? (byte) ((i0 >> 2) ^ 0xc0)
					: (byte) (i0 >> 2);
			out[out_index++] = ENCODE_TABLE[t0];
			// The 2 low bits move to the top of a 6-bit index, and the bits below them are zero.
			out[out_index++] = ENCODE_TABLE[o0 << 4];
			out[out_index++] = '=';
			out[out_index++] = '=';
		} else if (bit_remainder == 16) {
			byte i0 = input[index++];
			byte i1 = input[index++];
			byte o1 = (byte) (i1 & 0xf);
			byte o0 = (byte) (i0 & 3);
			byte t0 = (i0 & 0xffffff80) != 0 ? (byte) ((i0 >> 2) ^ 0xc0)
					: (byte) (i0 >> 2);
			byte t1 = (i1 & 0xffffff80) != 0 ? (byte) ((i1 >> 4) ^ 0xf0)
					: (byte) (i1 >> 4);
			out[out_index++] = ENCODE_TABLE[t0];
			out[out_index++] = ENCODE_TABLE[t1 | o0 << 4];
			out[out_index++] = ENCODE_TABLE[o1 << 2];
			out[out_index++] = '=';
		}
		return new String(out);
	}

	private static boolean isWhitespace(char c) {
		return ((c == ' ') || (c == '\r') || (c == '\n') || (c == '\t'));
	}

	public static byte[] decode(String s) {
		if (s == null)
			return null;
		char data[] = s.toCharArray();
		int len = stripWhitespace(data);
		// Whitespace is already gone here, so only real characters count toward the multiple-of-4
		// check.
		if (len % 4 != 0)
			return null;
		int tuples = len / 4;
		// An empty or whitespace-only string decodes to an empty array, not null.
		if (tuples == 0)
			return new byte[0];
		// Sized for 3 bytes per quadruple, and copied into a shorter array below when the last
		// quadruple is padded.
		byte array[] = new byte[tuples * 3];
		int i = 0;
		int dataIndex = 0;
		int out = 0;
		// Every quadruple except the last must hold four alphabet characters, so '=' anywhere
		// earlier returns null.
		for (; i < tuples - 1; i++) {
			char i0 = data[dataIndex++];
			char i1 = data[dataIndex++];
			char i2 = data[dataIndex++];
			char i3 = data[dataIndex++];
			if (!isBase64Char(i0) || !isBase64Char(i1) || !isBase64Char(i2)
					|| !isBase64Char(i3))
				return null;
			byte b0 = DECODE_TABLE[i0];
			byte b1 = DECODE_TABLE[i1];
			byte b2 = DECODE_TABLE[i2];
			byte b3 = DECODE_TABLE[i3];
			array[out++] = (byte) (b0 << 2 | b1 >> 4);
			array[out++] = (byte) ((b1 & 0xf) << 4 | (b2 >> 2) & 0xf);
			// The shift pushes b2 past 8 bits, and the cast keeps only its low 2 bits in the top
			// of the byte.
			array[out++] = (byte) (b2 << 6 | b3);
		}

		// The last quadruple may end with one or two '=' padding characters
		char i0 = data[dataIndex++];
		char i1 = data[dataIndex++];
		if (!isBase64Char(i0) || !isBase64Char(i1))
			return null;
		byte b0 = DECODE_TABLE[i0];
		byte b1 = DECODE_TABLE[i1];
		char i2 = data[dataIndex++];
		char i3 = data[dataIndex++];
		if (isBase64Char(i2) && isBase64Char(i3)) {
			byte b2 = DECODE_TABLE[i2];
			byte b3 = DECODE_TABLE[i3];
			array[out++] = (byte) (b0 << 2 | b1 >> 4);
			array[out++] = (byte) ((b1 & 0xf) << 4 | (b2 >> 2) & 0xf);
			array[out++] = (byte) (b2 << 6 | b3);
			return array;
		}
		// Example: "QQ==" gives b0 = b1 = 16, so the byte is 64 | 1 = 65. Non-zero low bits in b1
		// make the text non-canonical, so it returns null.
		if (isPadding(i2) && isPadding(i3)) {
			if ((b1 & 0xf) != 0)
				return null;
			// After the loop i equals tuples - 1, so i * 3 bytes are already written.
			byte tmp[] = new byte[i * 3 + 1];
			System.arraycopy(array, 0, tmp, 0, i * 3);
			array = tmp;
			array[out++] = (byte) (b0 << 2 | b1 >> 4);
			return array;
		}
		if (!isPadding(i2) && isPadding(i3)) {
			byte b2 = DECODE_TABLE[i2];
			// With one '=', the low 2 bits of b2 are unused and must be zero.
			if ((b2 & 3) != 0)
				return null;
			byte tmp[] = new byte[i * 3 + 2];
			System.arraycopy(array, 0, tmp, 0, i * 3);
			array = tmp;
			array[out++] = (byte) (b0 << 2 | b1 >> 4);
			array[out++] = (byte) ((b1 & 0xf) << 4 | (b2 >> 2) & 0xf);
			return array;
		} else {
			// Covers a '=' followed by a data character and any other invalid final character.
			return null;
		}
	}

	private static boolean isPadding(char c) {
		return c == '=';
	}

	private static boolean isBase64Char(char c) {
		// Characters at or above 128 would fall outside the table, so they are rejected before
		// indexing.
		return c < DECODE_TABLE.length && DECODE_TABLE[c] != -1;
	}
}
