/**
 * Constructing builds two SampleBlock objects and leaves data unassigned.
 */
public final class SampleBuffer {

	public byte[] data;
	
	public SampleBuffer() {
		new SampleBlock();
		new SampleBlock();
    }
}
