package api.result;

/** Outcome of a backend request: SuccessResult, ErrorResult, EmptyResult and the network failures. */
public abstract class ApiResult {
}
