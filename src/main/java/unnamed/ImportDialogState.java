package unnamed;

/** Marker type of the import-dialog / routing-mode UI events (ShowImportDialog, SelectRoutingMode). */
public interface ImportDialogState {
}
