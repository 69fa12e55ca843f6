/*
 * Lookup table from CoroutineScheduler worker-state ordinals to dense case numbers, filled once in
 * the static initializer when the class first loads. A switch on a state reads the array at the
 * state's ordinal and branches on the stored number, so the branches don't depend on the enum's
 * declaration order.
 */
package kotlinx.coroutines.scheduling;

// Maps each worker state to its case index for switch statements over the enum.
public final class WorkerStateSwitchMap {
    /**
     * Sized to every state so any ordinal indexes safely; a state not assigned below keeps 0 and
     * takes the default branch.
     */
    public static final int[] $SwitchMap$kotlinx$coroutines$scheduling$CoroutineScheduler$WorkerState = new int[CoroutineScheduler.WorkerState.values().length];

    static {
        // Case numbers start at 1 because 0 marks an unmapped state.
        $SwitchMap$kotlinx$coroutines$scheduling$CoroutineScheduler$WorkerState[CoroutineScheduler.WorkerState.PARKING.ordinal()] = 1;
        // Each number is the state's place in the switch's case list, so BLOCKING selects the
        // second case and TERMINATED the fifth.
        $SwitchMap$kotlinx$coroutines$scheduling$CoroutineScheduler$WorkerState[CoroutineScheduler.WorkerState.BLOCKING.ordinal()] = 2;
        $SwitchMap$kotlinx$coroutines$scheduling$CoroutineScheduler$WorkerState[CoroutineScheduler.WorkerState.CPU_ACQUIRED.ordinal()] = 3;
        $SwitchMap$kotlinx$coroutines$scheduling$CoroutineScheduler$WorkerState[CoroutineScheduler.WorkerState.RETIRING.ordinal()] = 4;
        $SwitchMap$kotlinx$coroutines$scheduling$CoroutineScheduler$WorkerState[CoroutineScheduler.WorkerState.TERMINATED.ordinal()] = 5;
    }
}
