// Stand-in for com.google.firebase.encoders.ObjectEncoder (firebase-encoders): encodes one value
// type into an ObjectEncoderContext. Only the library copy MediaStoreLoader.encodeTo calls it
// (code nothing starts).
package com.google.firebase.encoders;

import java.io.IOException;

public interface ObjectEncoder<T> {
    void encode(T value, ObjectEncoderContext context) throws IOException;
}
