/*
 * A single Function1 that runs one of several callbacks against the target object it was built
 * with, chosen by kind. invoke casts both its argument and the target to the types that case
 * expects, so a kind paired with the wrong target fails with ClassCastException. Cases 0 to 3 act
 * on UI objects: they forward a picked image position, launch a sort, or navigate with an id.
 * Cases 4 to 7 build or describe serialization descriptors, and any other kind returns the target
 * as a serializer.
 */
package app.imagelist;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.fragment.NavHostFragment;

import com.meltetia.sponge.ui.controls.image.ImagesHorizontalListView;
import com.meltetia.sponge.ui.pages.clean.swipe.FenbeVexFragment;
import com.meltetia.sponge.ui.pages.home.HomeFragment;
import com.meltetia.sponge.ui.pages.sessions.pending.PendingSessionsFragment;

import app.home.ActionHomeToFenbeVexDirections;
import app.home.InProgressListItem;
import app.sessions.ActionPendingSessionsToFenbeVex;
import app.sessions.SessionSummary;

import util.CoroutineResultUtils;

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptorImpl;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.ClassReference;

import kotlin.collections.CollectionsKt;

import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.KSerializer;

import sorting.SortOrder;

import fenbevex.ApplySortBlock;

import kotlin.Unit;

import java.util.List;

public final class CallbackDispatcher implements Function1 {

    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object t) {
                // Side-effect cases return Unit, because a Function1 must return an object; cases
                // 5, 7 and the default return a value instead.
                Unit unit = Unit.INSTANCE;

        switch (kind) {
            case 0: {
                Integer it = (Integer) t;
                ImagesHorizontalListView listView = (ImagesHorizontalListView) target;
                int position = it.intValue();
                // A disabled list view drops the selection, and a null onImageSelect is skipped
                // without error.
                if (listView.isEnabled()) {
                    Function1 onImageSelect = listView.onImageSelect;
                    if (onImageSelect != null) {
                        onImageSelect.invoke(position);
                    }
                }

                        return unit;
            }
            case 1: {
                SortOrder it = (SortOrder) t;
                FenbeVexFragment fragment = (FenbeVexFragment) target;
                LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(fragment);
                // The sort runs in a coroutine on the main dispatcher inside the fragment's
                // lifecycle scope, so it is cancelled when that lifecycle ends.
                BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ApplySortBlock(fragment, it, null));

                        return unit;
            }
            case 2: {
                InProgressListItem it = (InProgressListItem) t;
                HomeFragment fragment = (HomeFragment) target;
                // The item's id becomes the navigation argument of the FenbeVex destination.
                ActionHomeToFenbeVexDirections dirs = new ActionHomeToFenbeVexDirections(it.id);
                CoroutineResultUtils.navigate(NavHostFragment.findNavController(fragment), dirs);

                        return unit;
            }
            case 3: {
                SessionSummary it = (SessionSummary) t;
                PendingSessionsFragment fragment = (PendingSessionsFragment) target;
                // Same navigation as case 2, but from the pending sessions list and keyed by the
                // session id.
                ActionPendingSessionsToFenbeVex dirs = new ActionPendingSessionsToFenbeVex(it.sessionId);
                CoroutineResultUtils.navigate(NavHostFragment.findNavController(fragment), dirs);

                        return unit;
            }
            case 4: {
                ClassSerialDescriptorBuilder builder = (ClassSerialDescriptorBuilder) t;
                PolymorphicSerializer serializer = (PolymorphicSerializer) target;
                // The descriptor gets two non-optional elements in this order: a string "type",
                // then "value".
                builder.element("type", StringSerializer.INSTANCE.getDescriptor(), CollectionsKt.emptyList(), false);
                // The value element is contextual and has no child elements; its name embeds the
                // base class's simple name, so a base class Shape gives
                // "kotlinx.serialization.Polymorphic<Shape>".
                SerialDescriptor valueDescriptor = SerialDescriptorsKt.buildSerialDescriptor("kotlinx.serialization.Polymorphic<" + ((ClassReference) serializer.getBaseClass()).getSimpleName() + '>', SerialKind.CONTEXTUAL.INSTANCE, new SerialDescriptor[0], b -> Unit.INSTANCE);
                builder.element("value", valueDescriptor, CollectionsKt.emptyList(), false);
                builder.setAnnotations(serializer.getDescriptor().getAnnotations());

                        return unit;
            }
            case 5: {
                Integer it = (Integer) t;
                SerialDescriptorImpl descriptor = (SerialDescriptorImpl) target;
                // Describes element i by its name and serial name, e.g. an element named id with
                // an Int descriptor gives "id: kotlin.Int".
                return descriptor.getElementName(it.intValue()) + ": " + descriptor.getElementDescriptor(it.intValue()).getSerialName();
            }
            case 6: {
                ClassSerialDescriptorBuilder builder = (ClassSerialDescriptorBuilder) t;
                ObjectSerializer serializer = (ObjectSerializer) target;
                // An object descriptor gets no elements, only the annotations of the serializer's
                // own descriptor.
                builder.setAnnotations((List) serializer.getDescriptor().getAnnotations());

                        return unit;
            }
            case 7: {
                Integer it = (Integer) t;
                PluginGeneratedSerialDescriptor descriptor = (PluginGeneratedSerialDescriptor) target;
                return descriptor.getElementName(it.intValue()) + ": " + descriptor.getElementDescriptor(it.intValue()).getSerialName();
            }
            default: {
                 // Any kind outside 0 to 7 ignores the argument and returns the target, which must
                 // be a KSerializer.
                 KSerializer serializer = (KSerializer) target;

                 return serializer;
            }
        }
    }

    /**
     * Selects the switch case in invoke and stays fixed for the instance's life.
     */
    public final int kind;
    /**
     * The object the selected case acts on; its expected type depends on kind.
     */
    public final Object target;
}
