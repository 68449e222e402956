package app.work2;

/**
 * A charge-protection schedule as ListWriter kind 0 stores it: by its toString() text, the
 * "||"-separated fields PrefsLoadLambda parses back into a ProBatSchedule.
 */
public interface MiraFenSchedule {
}
