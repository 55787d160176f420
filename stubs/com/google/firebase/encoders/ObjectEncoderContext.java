// Stand-in for com.google.firebase.encoders.ObjectEncoderContext (firebase-encoders): where an
// ObjectEncoder writes the fields of a value. The code calls none of its members.
package com.google.firebase.encoders;

public interface ObjectEncoderContext {
}
