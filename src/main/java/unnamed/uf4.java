package unnamed;

// Callback an ad loader reports to
public interface uf4 {
}
