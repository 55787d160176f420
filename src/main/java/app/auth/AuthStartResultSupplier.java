package app.auth;

import app.imagelist.CallbackDispatcher;

import com.meltetia.sponge.ui.pages.auth.start.AuthStartFragment;
import com.meltetia.sponge.ui.pages.trash.TrashFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.descriptors.ContextAwareKt;
import kotlinx.serialization.descriptors.PolymorphicKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorImpl;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

// Shared supplier; kind selects which action runs for the captured target.
public final class AuthStartResultSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public AuthStartResultSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // Function0
    public final Object invoke() {
        // The target's runtime type must match kind: 0 AuthStartFragment, 1 TrashFragment, 2
        // PolymorphicSerializer, otherwise SerialDescriptorImpl. A mismatch throws ClassCastException.
        switch (this.kind) {
            case 0:
                AuthStartFragment authStartFragment = (AuthStartFragment) this.target;
                authStartFragment.requireActivity().finish();
                return Unit.INSTANCE;
            case 1:
                TrashFragment trashFragment = (TrashFragment) this.target;
                trashFragment.enterSelectionMode();
                return Unit.INSTANCE;
            case 2:
                PolymorphicSerializer serializer = (PolymorphicSerializer) this.target;
                // The descriptor gets the name "kotlinx.serialization.Polymorphic" and an empty
                // type parameter array.
                SerialDescriptor descriptor = SerialDescriptorsKt.buildSerialDescriptor("kotlinx.serialization.Polymorphic", PolymorphicKind.OPEN.INSTANCE, new SerialDescriptor[0], new CallbackDispatcher(serializer, 4));
                KClass baseClass = serializer.getBaseClass();
                return ContextAwareKt.withContext(descriptor, baseClass);
            default:
                SerialDescriptorImpl source = (SerialDescriptorImpl) this.target;
                // The descriptor's own hash is hashCodeImpl over its type parameters, computed once
                // (the field it reads is private).
                return source.hashCode();
        }
    }
}
