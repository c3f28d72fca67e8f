package player;

/** The media controller type that AndroidMediaController implements; MediaController gives its calls. */
public interface IMediaController {
}
