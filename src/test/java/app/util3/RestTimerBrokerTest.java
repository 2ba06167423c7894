package app.util3;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.headers.ExerciseIdentifier;
import app.training2.PauseTimerState;
import app.training2.RepRangeController;

/**
 * The rest timers' state broker as the training repository builds it (keys matched by
 * RepRangeController): a timer's state reaches the subscribers of its exercise and those of every
 * timer (a null key); an unsubscribed owner hears nothing more.
 */
@RunWith(RobolectricTestRunner.class)
public class RestTimerBrokerTest {

    @Test
    public void timerStatesReachTheirExercisesAndTheCatchAll() {
        MultiTypeHolder broker = new MultiTypeHolder(RepRangeController.INSTANCE, key -> null);
        ExerciseIdentifier squat = new ExerciseIdentifier(0, 0, 0);
        ExerciseIdentifier press = new ExerciseIdentifier(0, 0, 1);
        List<Object> squatScreen = new ArrayList<>();
        List<Object> sound = new ArrayList<>();
        Object screen = new Object();
        broker.subscribe(screen, new ExerciseIdentifier(0, 0, 0), (key, state) -> squatScreen.add(state));
        broker.subscribe(sound, null, (key, state) -> sound.add(key));

        PauseTimerState counting = new PauseTimerState(true, 42, 90);
        broker.notifySubscribers(squat, counting);
        broker.notifySubscribers(press, new PauseTimerState(false, 0, 60));
        assertEquals(List.of(counting), squatScreen);
        assertEquals(List.of(squat, press), sound);

        broker.unsubscribe(screen);
        broker.notifySubscribers(squat, new PauseTimerState(false, 0, 90));
        assertEquals(1, squatScreen.size());
        assertEquals(3, sound.size());
    }
}
