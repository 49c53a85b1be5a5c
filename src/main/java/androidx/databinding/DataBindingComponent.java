package androidx.databinding;

/**
 * Written by hand where the data-binding build would generate it: this app declares no instance
 * binding adapters, so the component has no members.
 */
public interface DataBindingComponent {
}
