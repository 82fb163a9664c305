package app.io;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Buffered UTF-8 line reader. All reads and close lock on the wrapped stream, so readers sharing
 * that stream are serialized with each other.
 */
public class LineReader implements Closeable {
	public final InputStream stream;
	public final Charset charset;
	public int position, buffered;
	public byte[] buffer;

	public LineReader(InputStream stream, Charset charset) {
		this(stream, 8192, charset);
	}

	public LineReader(InputStream stream, int capacity, Charset charset) {
		if (stream == null || charset == null)
			throw new NullPointerException();
		// Zero passes this check. A zero-length buffer makes every read return 0 bytes, so
		// readLine never finds a line end.
		if (capacity < 0)
			throw new IllegalArgumentException("capacity <= 0");
		// Only UTF-8 is accepted. Splitting on the single byte '\n' is only sound when that byte
		// never occurs inside a multi-byte character.
		if (!charset.equals(StandardCharsets.UTF_8))
			throw new IllegalArgumentException("Unsupported encoding");

		this.stream = stream;
		this.charset = charset;
		buffer = new byte[capacity];
	}

	@Override public void close() throws IOException {
		synchronized (stream) {
			// A null buffer marks the reader as closed, so a second close does not close the
			// stream again.
			if(buffer != null) {
				buffer = null;
				stream.close();
			}
		}
	}

	public final void fill() throws IOException {
		// A read that fills nothing marks the end of the stream and throws EOFException instead of
		// returning. Callers reach end of stream only through this exception.
		int result = stream.read(buffer, 0, buffer.length);
		if (result == -1) {
			buffered = -1;
			throw new EOFException();
		}

		position = 0;
		buffered = result;
	}

	/**
	 * @return true if the end of the stream has been reached
	 */
	public boolean isEndOfStream() {
		// True only while readLine is between discarding a drained buffer and the next successful
		// fill, or after a fill threw EOFException.
		return buffered == -1;
	}

	/**
	 * Reads the next line
	 *
	 * @return the next line in the stream
	 */
	public String readLine() throws IOException {
		synchronized (stream) {
			if(buffer == null)
				throw new IOException("LineReader is closed");

			if (position >= buffered)
				fill();

			// Fast path: the whole line is already in the buffer, so it is decoded in place with
			// no copy. For "ab\r\n" at position 0, i=3, end=2 and the result is "ab".
			for (int i=position; i!=buffered; ++i) {
				if (buffer[i] == (byte) '\n') {
					int pos = position;
					// A trailing '\r' is dropped only when it is in the same buffer as the '\n'.
					// If the two are split across fills, the slow path's toString strips it
					// instead.
					int end = (i != pos && buffer[i - 1] == (byte) '\r')? (i - 1) : i;
					String res = new String(buffer, pos, end - pos, charset.name());
					position = i + 1;
					return res;
				}
			}

			// Slow path: the line spans buffer refills, so its bytes are collected in out. The
			// extra 80 is only initial headroom.
			ByteArrayOutputStream out = new ByteArrayOutputStream((buffered - position) + 80) {
				@Override public String toString() {
					int length = (count > 0 && buf[count - 1] == '\r') ? count - 1 : count;
					try {
						return new String(buf, 0, length, charset.name());
					} catch (UnsupportedEncodingException e) {
						throw new AssertionError(e); // Since we control the charset this will never happen.
					}
				}
			};
			while (true) {
				out.write(buffer, position, buffered - position);
				// The consumed buffer is marked as gone before refilling. If fill throws
				// EOFException, a partial last line with no '\n' is discarded and the exception
				// propagates.
				buffered = -1;
				fill();

				for (int i=position; i!=buffered; ++i) {
					if (buffer[i] == (byte) '\n') {
						int pos = position;
						if (i != pos)
							out.write(buffer, pos, i - pos);
						position = i + 1;
						return out.toString();
					}
				}
			}
		}
	}
}
