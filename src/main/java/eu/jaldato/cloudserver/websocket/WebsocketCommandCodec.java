package eu.jaldato.cloudserver.websocket;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import eu.jaldato.cloudserver.websocket.commands.WebsocketCommand;
import eu.jaldato.cloudserver.websocket.commands.WebsocketCommandType;

import io.quarkus.arc.Arc;

import javax.websocket.DecodeException;
import javax.websocket.Decoder;
import javax.websocket.EncodeException;
import javax.websocket.Encoder;
import javax.websocket.EndpointConfig;

/**
 * JSON of the websocket messages, with the application's ObjectMapper. A message is decoded into
 * the class that WebsocketCommandType gives for its commandType; an unknown or missing
 * commandType fails with a DecodeException, which the endpoint's onError logs. A command (a
 * response) is encoded as the JSON of its getters.
 */
public class WebsocketCommandCodec implements Decoder.Text<WebsocketCommand>, Encoder.Text<WebsocketCommand> {

    private ObjectMapper objectMapper;

    @Override
    public void init(EndpointConfig config) {
        // The codec is not injected, so the application's ObjectMapper is looked up from the Arc
        // container when the codec is initialised.
        objectMapper = Arc.container().instance(ObjectMapper.class).get();
    }

    @Override
    public void destroy() {
    }

    @Override
    public WebsocketCommand decode(String message) throws DecodeException {
        try {
            JsonNode json = objectMapper.readTree(message);
            // path() gives a missing node rather than null. An absent commandType therefore
            // reaches valueOf and is reported as unknown.
            String commandType = json.path("commandType").asText();
            WebsocketCommandType type;
            try {
                type = WebsocketCommandType.valueOf(commandType);
            } catch (IllegalArgumentException e) {
                throw new DecodeException(message, "Unknown websocket command type: " + commandType, e);
            }
            // Mapping failures from treeToValue are caught below and reported as an invalid
            // command.
            return objectMapper.treeToValue(json, type.getCommandClass());
        } catch (JsonProcessingException e) {
            throw new DecodeException(message, "Invalid websocket command: " + e.getOriginalMessage(), e);
        }
    }

    @Override
    public boolean willDecode(String message) {
        // Only null is refused up front. Every other string reaches decode, where parse and type
        // errors become a DecodeException.
        return message != null;
    }

    @Override
    public String encode(WebsocketCommand command) throws EncodeException {
        try {
            return objectMapper.writeValueAsString(command);
        } catch (JsonProcessingException e) {
            throw new EncodeException(command, "Websocket command could not be encoded", e);
        }
    }
}
