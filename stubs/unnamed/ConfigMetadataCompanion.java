// Stand-in for the Kotlin companion object of ConfigMetadata, which holds nothing the app reads.
package unnamed;

public final class ConfigMetadataCompanion {
}
