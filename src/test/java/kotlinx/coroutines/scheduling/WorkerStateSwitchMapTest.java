/*
 * Checks that the int array
 * WorkerStateSwitchMap.$SwitchMap$kotlinx$coroutines$scheduling$CoroutineScheduler$WorkerState has
 * one slot per WorkerState and holds, at each state's ordinal, that state's place in a fixed order
 * counted from 1.
 */
package kotlinx.coroutines.scheduling;

import static org.junit.Assert.assertEquals;

import kotlinx.coroutines.scheduling.CoroutineScheduler.WorkerState;

import org.junit.Test;

/** Job 17: the switch map numbers the five worker states 1..5. */
public class WorkerStateSwitchMapTest {

    @Test
    public void mapsWorkerStatesToCases() {
        int[] map = WorkerStateSwitchMap.$SwitchMap$kotlinx$coroutines$scheduling$CoroutineScheduler$WorkerState;
        WorkerState[] order = {WorkerState.PARKING, WorkerState.BLOCKING,
                WorkerState.CPU_ACQUIRED, WorkerState.RETIRING, WorkerState.TERMINATED};
        assertEquals(WorkerState.values().length, map.length);
        for (int i = 0; i < order.length; i++) {
            // For example PARKING must read 1 and TERMINATED 5; the state's name labels any
            // failure.
            assertEquals(order[i].name(), i + 1, map[order[i].ordinal()]);
        }
    }
}
