// Stand-in for firebase-encoders-proto's ProtobufDataEncoderContext
// (com.google.firebase.encoders.proto.ProtobufDataEncoderContext), as the library copy
// app.media.MediaStoreLoader.encodeTo uses it: the context an ObjectEncoder writes a message through,
// holding the output stream, the object and value encoders by class, and the fallback encoder.
package com.google.firebase.encoders.proto;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.OutputStream;
import java.util.Map;

public class ProtobufDataEncoderContext implements ObjectEncoderContext {
    public final OutputStream output;
    public final Map objectEncoders;
    public final Map valueEncoders;
    public final ObjectEncoder fallbackEncoder;

    /**
     * Nothing is written to output in this stub, while the library's context encodes each field to
     * it as protobuf.
     */
    public ProtobufDataEncoderContext(OutputStream output, Map objectEncoders, Map valueEncoders, ObjectEncoder fallbackEncoder) {
        this.output = output;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }
}
