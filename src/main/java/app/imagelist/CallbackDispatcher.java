package app.imagelist;

import androidx.lifecycle.r_2;

import com.meltetia.sponge.ui.controls.image.ImagesHorizontalListView;
import com.meltetia.sponge.ui.pages.clean.swipe.FenbeVexFragment;
import com.meltetia.sponge.ui.pages.home.HomeFragment;
import com.meltetia.sponge.ui.pages.sessions.pending.PendingSessionsFragment;

import app.home.ActionHomeToFenbeVexDirections;
import app.home.InProgressListItem;
import app.sessions.ActionPendingSessionsToFenbeVex;
import app.sessions.SessionSummary;

import analytics.AnalyticsBundles;

import common.CoroutineResultUtils;

import descriptors.DescriptorBuilder;
import descriptors.DescriptorImpl;
import descriptors.PolymorphicKind;
import descriptors.SerialDescriptor;

import dispatch.DispatcherRegistry;

import function.OneArgFunction;

import internal.GeneratedDescriptor;
import internal.ObjectSerializer;
import internal.StringSerializer;

import links.LinkOpener;

import mainthread.MainDispatcherHolder;

import reflect.ClassReference;

import runtime.Intrinsics;

import scheduling.DefaultScheduler;

import serializers.PolymorphicSerializer;
import serializers.ResolvedSerializer;

import sorting.SortOrder;

import fenbevex.ApplySortBlock;

import unit.UnitValue;

import java.util.List;

/**
 * One class serves several callbacks; kind picks the branch, and target must have the type that
 * branch casts to, or a ClassCastException follows.
 */
public final class CallbackDispatcher implements OneArgFunction {

    public CallbackDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public Object invoke(Object t) {
                // Most branches return Unit; kinds 5 and 7 return a String, and the default
                // returns the target.
                UnitValue unit = UnitValue.INSTANCE;

        switch (kind) {
            case 0: {
                Integer it = (Integer) t;
                ImagesHorizontalListView this_ = (ImagesHorizontalListView) target;
                int defaultValue = ImagesHorizontalListView.DEFAULT_VALUE;
                int position = ((Number) it).intValue();
                // A disabled view drops the selection without calling onImageSelect.
                if (this_.isEnabled()) {
                    OneArgFunction onImageSelect = this_.onImageSelect;
                    if (onImageSelect != null) {
                        onImageSelect.invoke(position);
                    }
                }

                        return unit;
            }
            case 1: {
                SortOrder it = (SortOrder) t;
                FenbeVexFragment this_ = (FenbeVexFragment) target;
                int zero = FenbeVexFragment.ZERO;
                r_2 scope = AnalyticsBundles.lifecycleScope(this_);
                DefaultScheduler defaultDispatcher = DispatcherRegistry.defaultDispatcher;
                // The sort is applied by ApplySortBlock, launched on the main dispatcher in the
                // scope tied to this fragment.
                Intrinsics.launch(scope, MainDispatcherHolder.dispatcher, new ApplySortBlock(this_, it, null), 2);

                        return unit;
            }
            case 2: {
                InProgressListItem it = (InProgressListItem) t;
                HomeFragment this_ = (HomeFragment) target;
                int initialSessionCount = HomeFragment.initialSessionCount;
                // Opens swipe clean for the tapped in-progress item's id.
                ActionHomeToFenbeVexDirections dirs = new ActionHomeToFenbeVexDirections(it.id);
                CoroutineResultUtils.navigate(com.bumptech.glide.d_2.L(this_), dirs);

                        return unit;
            }
            case 3: {
                SessionSummary it = (SessionSummary) t;
                PendingSessionsFragment this_ = (PendingSessionsFragment) target;
                int defaultIndex = PendingSessionsFragment.defaultIndex;
                // Opens swipe clean for the tapped session's id.
                ActionPendingSessionsToFenbeVex dirs = new ActionPendingSessionsToFenbeVex(it.sessionId);
                CoroutineResultUtils.navigate(com.bumptech.glide.d_2.L(this_), dirs);

                        return unit;
            }
            case 4: {
                DescriptorBuilder builder = (DescriptorBuilder) t;
                PolymorphicSerializer this_ = (PolymorphicSerializer) target;
                // The descriptor gets two elements: "type" as a string and "value" named after the
                // base class, so base class Shape gives
                // "kotlinx.serialization.Polymorphic<Shape>".
                DescriptorBuilder.element(builder, "type", StringSerializer.descriptor);
                SerialDescriptor valueDescriptor = LinkOpener.buildSerialDescriptor("kotlinx.serialization.Polymorphic<" + ((ClassReference) this_.baseClass).getSimpleName() + '>', PolymorphicKind.INSTANCE, new SerialDescriptor[0]);
                DescriptorBuilder.element(builder, "value", valueDescriptor);
                builder.annotations = this_.annotations;

                        return unit;
            }
            case 5: {
                Integer it = (Integer) t;
                DescriptorImpl this_ = (DescriptorImpl) target;
                // The index must be valid for both arrays; the result reads like "name:
                // kotlin.String".
                return this_.elementNames[it.intValue()] + ": " + this_.elementDescriptors[it.intValue()].getSerialName();
            }
            case 6: {
                DescriptorBuilder builder = (DescriptorBuilder) t;
                ObjectSerializer this_ = (ObjectSerializer) target;
                // The builder gets the serializer's own list, not a copy made here.
                builder.annotations = (List) this_.annotations;

                        return unit;
            }
            case 7: {
                Integer it = (Integer) t;
                GeneratedDescriptor this_ = (GeneratedDescriptor) target;
                return this_.names[it.intValue()] + ": " + this_.getElementDescriptor(it.intValue()).getSerialName();
            }
            default: {
                 // Any other kind, including values above 7, returns the target itself.
                 ResolvedSerializer this_ = (ResolvedSerializer) target;

                 return this_;
            }
        }
    }

    public final int kind;
    public final Object target;
}
