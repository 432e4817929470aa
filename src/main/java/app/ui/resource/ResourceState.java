/*
 * Represents resource states. Idle and Loading are shared singletons, and ResourceModel carries a
 * RawResourceDto plus a flag for whether it came from a search. ResourceModel compares by value,
 * so two instances with an equal dto and the same flag are equal and hash alike.
 */
package app.ui.resource;

import com.dordato.kawaiicraft.modelstand.RawResourceDto;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ResourceState {
    public static final class Idle extends ResourceState {
        public static final Idle INSTANCE = new Idle();

        public Idle() {
            super(null);
        }
    }

    public static final class Loading extends ResourceState {
        public static final Loading INSTANCE = new Loading();

        public Loading() {
            super(null);
        }
    }

    public static final class ResourceModel extends ResourceState {
        public final boolean isFromSearch;

        public final RawResourceDto dto;

        /**
         * For example, new ResourceModel(dto, true, 2) ends up with isFromSearch false, while mask
         * 0 keeps the given true; other mask bits have no effect.
         */
        public ResourceModel(RawResourceDto dto, boolean isFromSearch, int mask) {
            super(null);
            // Bit 2 of the mask marks isFromSearch as not given, so it falls back to false
            this.dto = dto;
            this.isFromSearch = (mask & 2) != 0 ? false : isFromSearch;
        }

        public ResourceModel(RawResourceDto dto, boolean isFromSearch) {
            super(null);
            this.dto = dto;
            this.isFromSearch = isFromSearch;
        }

        @Override
        public boolean equals(Object other) {
            // A reference to the same instance returns true at once. Otherwise the other object
            // must be a ResourceModel whose dto is equal, compared null-safely through
            // Intrinsics.areEqual, and whose flag matches.
            if (this != other) {
                if (other instanceof ResourceModel) {
                    ResourceModel resourceModel = (ResourceModel) other;
                    if (Intrinsics.areEqual(this.dto, resourceModel.dto)) {
                        if (this.isFromSearch == resourceModel.isFromSearch) {
                            return true;
                        }
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            RawResourceDto RawResourceDto = this.dto;
            // A null dto hashes as 0, so a model with a null dto and isFromSearch true hashes to 0
            // * 31 + 1 = 1, which agrees with equals treating two null dtos as equal.
            int result = (RawResourceDto != null ? RawResourceDto.hashCode() : 0) * 31;
            return result + (this.isFromSearch ? 1 : 0);
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder("ResourceModel(dto=");
            sb.append(this.dto);
            sb.append(", isFromSearch=");
            sb.append(this.isFromSearch);
            sb.append(")");
            return sb.toString();
        }
    }

    public ResourceState() {
    }

    public ResourceState(DefaultConstructorMarker marker) {
    }
}
