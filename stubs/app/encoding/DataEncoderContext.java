// Stand-in for firebase-encoders-proto's ProtobufDataEncoderContext
// (com.google.firebase.encoders.proto.ProtobufDataEncoderContext), under the name the library copy
// app.media.MediaStoreLoader.encodeTo uses: the context an ObjectEncoder writes a message through,
// holding the output stream, the object and value encoders by class, and the fallback encoder.
package app.encoding;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.OutputStream;
import java.util.Map;

public class DataEncoderContext implements ObjectEncoderContext {
    public final OutputStream output;
    public final Map objectEncoders;
    public final Map valueEncoders;
    public final ObjectEncoder fallbackEncoder;

    public DataEncoderContext(OutputStream output, Map objectEncoders, Map valueEncoders, ObjectEncoder fallbackEncoder) {
        this.output = output;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }
}
