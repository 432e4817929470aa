// Stand-in for AndroidX data binding's DataBindingComponent (not served by any registry here): empty marker interface.
package androidx.databinding;

public interface DataBindingComponent {
}
