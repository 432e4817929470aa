/*
 * A click listener that passes its fixed RawResourceDto to the given one-argument callback on each
 * click and ignores which view was clicked, so each instance belongs to one item.
 */
package app.ui.resource;

import android.view.View;

import com.dordato.kawaiicraft.modelstand.RawResourceDto;

import kotlin.jvm.functions.Function1;

public final class ResourceClickListener implements View.OnClickListener {
    public final Function1 listener;
    public final RawResourceDto dto;

    public ResourceClickListener(Function1 callback, RawResourceDto dto) {
        this.listener = callback;
        this.dto = dto;
    }

    @Override
    public final void onClick(View it) {
        this.listener.invoke(this.dto);
    }

}
