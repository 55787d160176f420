/*
 * Dismiss listener that calls ModeFiltersChip.refreshChipContent on its captured chip each time
 * the dialog closes, whatever route closed it, so the chip's content is rebuilt after every dialog
 * session.
 */
package app.ui.chipdialogs;

import android.content.DialogInterface;

import com.meltetia.sponge.ui.controls.chip.filterschip.ModeFiltersChip;

// Lets the chip react whenever its dialog is dismissed.
public final class ChipDismissListener implements DialogInterface.OnDismissListener {
    public final ModeFiltersChip chip;

    public ChipDismissListener(ModeFiltersChip chip) {
        this.chip = chip;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        ModeFiltersChip.refreshChipContent(this.chip);
    }
}
