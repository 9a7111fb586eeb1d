// Stand-in for Guava's InterruptibleTask (package-private in the served Guava): the running task
// that OwnerRunnable blocks for, known by its toString.
package unnamed;

public abstract class RunningTask {
}
