/*
 * A Serializable base for list entries that carries a row type code, where Item is 1 and Ad is 2.
 * The only constructor sets Item, and nothing shown changes it.
 */
package app.ui.resource;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ListItem implements Serializable {
    private final int type;

    public static final Companion Companion = new Companion(null);
    public static final int Item = 1;
    public static final int Ad = 2;

    public ListItem() {
        this.type = Item;
    }

    public final int getType() {
        return this.type;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
