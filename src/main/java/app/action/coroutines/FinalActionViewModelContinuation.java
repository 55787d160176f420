package app.action.coroutines;

import com.meltetia.sponge.ui.pages.action.FinalActionViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension frame for model.loadImages, holding the state that loadImages keeps across a resume.
 */
public final class FinalActionViewModelContinuation extends ContinuationImpl {

  public final FinalActionViewModel model;

  public FinalActionViewModel viewModel;

  public int label;

  public long offset;

  public Object result;

  public FinalActionViewModelContinuation(final FinalActionViewModel model,
        final Continuation completion) {
    super(completion);
    this.model = model;
  }

  @Override
  public final Object invokeSuspend(final Object result) {
    this.result = result;
    // Flags the frame as resumed before re-entering the suspended call.
    this.label |= Integer.MIN_VALUE;
    // Always re-enters loadImages with offset 0 and this frame, whatever the offset field holds.
    return this.model.loadImages(0L,
          this);
  }
}
